/*
 * Backs a customer detail screen. It loads the customer and their leads through use cases into a
 * cached detail, and publishes the result as a StateFlow view state plus several LiveData holders.
 * It checks whether each phone number can receive texts, first from stored validation data and
 * then from validatePhoneNumbersThroughTwilio for numbers with no result. It starts showroom
 * visits and builds and validates deal exchange requests, sending one-shot results through
 * buffered shared flows. Set customerId before loading anything, and let requestCustomer succeed
 * before the phone and deal exchange methods run, because they read the customer record,
 * primaryVehicle and the cached detail that it fills.
 */
package com.privivel.vinconnect.customers.details

import kotlin.jvm.internal.Ref
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.DealExchangeCustomer
import com.privivel.vinconnect.core.models.DealExchangeRequest
import com.privivel.vinconnect.core.models.DealExchangeVehicle
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.customers.details.domain.GetBuyingSignalsEnabledUseCase
import com.privivel.vinconnect.customers.details.presentation.toCustomerViewState
import com.privivel.vinconnect.customers.info.domain.model.ConfigurationItem
import com.privivel.vinconnect.customers.info.domain.model.LegacyCustomerDetail
import com.privivel.vinconnect.customers.info.domain.usecase.GetLegacyCustomerDetailsUseCase
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.DealExchangeFlow
import com.privivel.vinconnect.customers.model.RequiredField
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.phone.domain.model.CustomerPhoneNumber
import com.privivel.vinconnect.customers.phone.domain.model.PhoneValidationData
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneNumberValidationUseCase
import com.privivel.vinconnect.customers.phone.domain.usecase.GetPhoneValidationWithTwilioUseCase
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.inventory.model.InventoryType
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadsUseCase
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.LeadStatus
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadListItem
import com.privivel.vinconnect.leads.showroom.StartShowroomResult
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.text.domain.GetPhoneNumberConsentUseCase
import com.privivel.vinconnect.util.formatForZipCode
import com.privivel.vinconnect.util.formatToSimpleTime
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Only checkLeadStatus runs on the injected dispatcher. requestCustomer and getCustomerLeads
 * switch to Dispatchers.IO directly, and the other launches stay on viewModelScope's default main
 * dispatcher, so they can assign LiveData values directly.
 */
class CustomerDetailsViewModel @Inject constructor(
    val permissionManager: PermissionManager,
    val settings: SharedPreferencesSettings,
    val networkRepository: NetworkRepository,
    val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    val getBuyingSignalsEnabledUseCase: GetBuyingSignalsEnabledUseCase,
    private val getAllLeadVehiclesUseCase: GetAllLeadVehiclesUseCase,
    private val startShowroomVisitUseCase: StartShowroomVisitUseCase,
    internal val getPhoneNumberConsentUseCase: GetPhoneNumberConsentUseCase,
    private val getPhoneValidationWithTwilioUseCase: GetPhoneValidationWithTwilioUseCase,
    internal val getPhoneNumberValidationUseCase: GetPhoneNumberValidationUseCase,
    internal val getCustomerDetailsUseCase: GetLegacyCustomerDetailsUseCase,
    internal val getCustomerLeadsUseCase: GetCustomerLeadsUseCase,
    private val getCustomerLeadBatchListUseCase: GetCustomerLeadBatchListUseCase,
    private val remoteConfigManager: RemoteConfigManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * -1 means no customer is set. checkLeadStatus returns early on it, while requestCustomer and
     * getCustomerLeads pass it to their use cases unchanged.
     */
    var customerId: Long = -1L

    var customerName: String = ""

    var createContext: CustomerDetailsCreateContext? = null

    /**
     * Starts as InitialState. getCustomerLeads sets Loading, the two load methods set Success or
     * Error, and setActiveLead changes only the primary lead.
     */
    private val _customerDetailsViewState = MutableStateFlow<CustomerDetailsViewState>(
        CustomerDetailsViewState.InitialState,
    )

    val customerDetailsViewState: StateFlow<CustomerDetailsViewState>
        get() = _customerDetailsViewState

    val customerRefreshNeeded = MutableLiveData<Boolean>()
    /**
     * Written only by requestCustomer. compareCustomerPhoneNumber, updatePhoneNumberConsent, the
     * postal code helper and both deal exchange builders read the customer record from here, so
     * they find nothing until a load succeeds.
     */
    val customer = MutableLiveData<RetrofitStatus<CustomerRecord>>()
    val customerPhoneListLiveData = MutableLiveData<List<CustomerPhone>>()
    /**
     * Starts false through the init block. Only checkLeadStatus sets it after that.
     */
    var isStartShowRoomVisitEnabled = MutableLiveData<Boolean>()

    /**
     * getLeadCreationDate searches this list by lead id.
     */
    val leads = MutableLiveData<RetrofitStatus<List<LeadListItem>>>()

    val vehiclesRefreshNeeded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Both requestCustomer and requestAllLeadVehicles write it, so whichever finishes last wins.
     */
    val leadVehicles = MutableLiveData<RetrofitStatus<List<LeadVehicle>>>()
    val leadNoteRefreshNeeded = MutableLiveData<Boolean>()
    val leadNoteList = MutableLiveData<RetrofitStatus<ListResult<LeadMessageItem>>>()
    val tasksRefreshNeeded = MutableLiveData<Boolean>()
    val tasks = MutableLiveData<RetrofitStatus<OrchestrationResponse<ListResult<TaskListItem>>>>()

    val attachmentsRefreshNeeded = MutableLiveData<Boolean>()
    val attachments = MutableLiveData<List<AttachmentListItem>>()
    val buyingSignalsSummary = MutableLiveData<BuyingSignalsSummary>()

    // Phone Validation
    internal val _validatedPhoneNumbers = MutableLiveData<List<CustomerPhoneNumber>>()
    /**
     * Holds the last merged validation result. isPhoneNumberTextable and
     * getValidatedPhoneNumberByType read it back synchronously, and both treat a missing value as
     * no data.
     */
    val validatedPhoneNumbers: LiveData<List<CustomerPhoneNumber>> = _validatedPhoneNumbers
    /**
     * Only a failed validatePhoneNumbersThroughTwilio call sets it to true, and nothing here sets
     * it back to false.
     */
    internal val _validatedPhoneNumbersError = MutableLiveData<Boolean>()
    val validatedPhoneNumbersError: LiveData<Boolean> = _validatedPhoneNumbersError

    /**
     * Like the other event flows below, this has no replay. An event emitted while nobody collects
     * is lost. With a collector, one pending event is buffered, and a second one arriving first
     * replaces it, so tryEmit never suspends or fails.
     */
    private val _showroomResult = MutableSharedFlow<StartShowroomResult>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val showroomResult: Flow<StartShowroomResult>
        get() = _showroomResult

    private val _showroomStartedError = MutableSharedFlow<Throwable>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val showroomStartedError: Flow<Throwable>
        get() = _showroomStartedError

    /**
     * The first value is the flow to continue with. The second is non-null only when a new deal
     * version is required: the pair is then (NOT_DEFINED, the requested flow).
     */
    private val _validatedDealExchange = MutableSharedFlow<Pair<DealExchangeFlow, DealExchangeFlow?>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val validatedDealExchange: Flow<Pair<DealExchangeFlow, DealExchangeFlow?>>
        get() = _validatedDealExchange

    // it is a pair because we can receive an error message that needs to be shown as an error
    private val _leadDealExchangeInfo = MutableSharedFlow<Pair<Boolean, String?>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Emits (true, null) after getLeadDealExchangeInfo stores the deal fields. On failure it emits
     * false with the message chosen by that method's error branches.
     */
    val leadDealExchangeInfo: Flow<Pair<Boolean, String?>>
        get() = _leadDealExchangeInfo

    private val _vehicleDetails = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Emits true after a successful customer load or a vehicle lookup that found an item. Emits
     * false when the lookup returns no items.
     */
    val vehicleDetails: Flow<Boolean>
        get() = _vehicleDetails

    /**
     * The history paging starts at page 1. resetHistory restores the page, the end flag and the
     * item list together.
     */
    var historyPage: Int = 1
    var historyReachedEnd: Boolean = false
    val historyItems = mutableListOf<LeadMessageItem>()

    /**
     * Set by requestCustomer and changed in place by getVehicleInventoryType. It supplies the VIN,
     * the mileage and, through its inventory type, the prices used in deal exchange requests.
     */
    var primaryVehicle: LeadVehicle? = null

    private var securedCredentials: UserCredential? = null
    /**
     * Built on first use. It is added to the coroutine context in checkLeadStatus, requestCustomer
     * and getCustomerLeads.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler by lazy {
        com.privivel.vinconnect.util.coroutineExceptionHandler()
    }

    /**
     * An empty or blank value means the lead has no deal yet, which isDealExchangeCreationProcess
     * reports as a creation. getLeadDealExchangeInfo overwrites it, mapping a missing id to "".
     */
    var dealExchangeId = ""
    /**
     * getLeadDealExchangeInfo changes it only when the response carries a version, so otherwise an
     * earlier value stays.
     */
    var dealExchangeVersion = ""
    /**
     * validateDealExchange reads this on a failed validation to decide whether to defer the
     * requested flow.
     */
    private var isNewDealVersionRequired = false
    /**
     * Recorded at the start of validateDealExchange, even when that method then returns without a
     * network call.
     */
    var currentDealExchangeFlow: DealExchangeFlow = DealExchangeFlow.NOT_DEFINED
        private set
    /**
     * 0 means no brand is selected, and getSelectedConfiguration then returns null.
     * getLeadDealExchangeInfo sets it from the lead's data.
     */
    private var selectedBrandAccelerateDealerId = 0L
    /**
     * Holds values for required fields, possibly as formatted text.
     * getDealExchangeRequestForCreateDeal prefers them over the loaded data. Because of
     * HashMap.getOrDefault, a key stored with a null value yields null rather than the fallback.
     */
    var newRequiredData = hashMapOf<RequiredField, Any?>()
    /**
     * The cached detail. requestCustomer keeps the lead list already held here, and
     * getCustomerLeads updates it only when a detail already exists.
     */
    private var legacyCustomerDetail: LegacyCustomerDetail? = null
    var hasShown403Error = false

    init {
        // postValue hands the value to the main thread, so observers see false before any lead
        // check posts its result.
        isStartShowRoomVisitEnabled.postValue(false)
    }

    /**
     * Call this before reloading history from page 1, so the old items and end flag do not carry
     * over.
     */
    fun resetHistory() {
        historyPage = 1
        historyReachedEnd = false
        historyItems.clear()
    }

    internal fun isPhoneValidationEnabled(): Boolean {
        // The remote flag that switches between real phone validation and the fallback list where
        // nothing can text.
        return remoteConfigManager.isFeatureEnabled("texting_validation_enabled")
    }

    /**
     * Enables the showroom visit option when the customer has an active lead
     * that is not on the showroom yet.
     */
    fun checkLeadStatus() {
        // The body runs on the injected dispatcher, so LiveData is updated with postValue, while
        // the StateFlow can be assigned from any thread.
        viewModelScope.launch(dispatcher + coroutineExceptionHandler) {
            if (customerId == -1L) return@launch
            val customerIds = listOf(customerId)
            // A batch request holding only this customer's id.
            getCustomerLeadBatchListUseCase.invoke(customerIds)
                .onSuccess { batchList ->
                    val hasActiveLead = batchList
                        .filter { it.lead?.leadStatusType == LeadStatusType.ACTIVE }
                        .filter { it.lead?.isOnShowroom == false }
                        .firstOrNull()

                    // A lead counts only if its status is ACTIVE and isOnShowroom is exactly
                    // false. A null isOnShowroom does not enable the option. For example, one
                    // ACTIVE lead already on the showroom plus one CLOSED lead posts false.
                    if (hasActiveLead != null) {
                        isStartShowRoomVisitEnabled.postValue(true)
                    } else {
                        isStartShowRoomVisitEnabled.postValue(false)
                    }
                }
                .onFailure { error ->
                    _customerDetailsViewState.value = CustomerDetailsViewState.Error(error)
                }
        }
    }

    fun requestCustomer(forceRefresh: Boolean = false) {
        // The fetch runs on IO, and the rest resumes on the main dispatcher so LiveData can be set
        // with value.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO + coroutineExceptionHandler) {
                getCustomerDetailsUseCase.invoke(
                    forceRefresh = forceRefresh,
                    customerId = customerId,
                )
            }

            result
                .onSuccess { legacyDetail ->
                    val existingDetail = legacyCustomerDetail
                    // On a refresh, the cached detail takes the new customer data but keeps its
                    // earlier lead list. The LiveData below still receive the freshly fetched
                    // lists.
                    if (existingDetail != null) {
                        legacyCustomerDetail = legacyDetail.copy(customerLeads = existingDetail.customerLeads)
                    } else {
                        legacyCustomerDetail = legacyDetail
                    }

                    customer.value = RetrofitStatus.success(legacyDetail.customer)
                    leads.value = RetrofitStatus.success(legacyDetail.customerLeads)
                    leadVehicles.value = RetrofitStatus.success(legacyDetail.leadVehicles)

                    // Only the first vehicle is considered. If its VIN is null or empty,
                    // primaryVehicle becomes null even when a later vehicle has a VIN.
                    primaryVehicle = legacyDetail.leadVehicles
                        ?.firstOrNull()
                        ?.takeIf { !it.vin.isNullOrEmpty() }

                    // The view state is built from the merged cached detail, not from the raw
                    // result.
                    legacyCustomerDetail?.let { detail ->
                        _customerDetailsViewState.value = detail.toCustomerViewState()
                        _vehicleDetails.tryEmit(true)
                    }
                }
                .onFailure { error ->
                    _customerDetailsViewState.update {
                        CustomerDetailsViewState.Error(
                            error,
                        )
                    }
                }
        }
    }

    /**
     * Replaces the lead list with the leads use case result and picks which lead the view state
     * shows as primary.
     */
    fun getCustomerLeads(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            // If no detail is cached yet, a successful result changes nothing, so the state stays
            // Loading. Run requestCustomer first.
            _customerDetailsViewState.value = CustomerDetailsViewState.Loading
            val result: Result<List<Lead>> = withContext(Dispatchers.IO + coroutineExceptionHandler) {
                getCustomerLeadsUseCase.invoke(
                    customerId = customerId,
                    forceRefresh = forceRefresh,
                )
            }

            result.onSuccess { leadList ->
                val legacyLeads = leadList.map { it.toLegacyLeadListItem() }
                legacyCustomerDetail?.let { detail ->

                    legacyCustomerDetail =
                        detail.copy(
                            customerLeads = legacyLeads,
                        )
                    // The primary lead is the first ACTIVE lead, otherwise the first lead,
                    // otherwise null for an empty list. For example, [CLOSED, ACTIVE, ACTIVE]
                    // picks the second lead. The pick goes only into the view state; the cached
                    // detail keeps its own primaryLead.
                    val primaryLead = legacyLeads
                        .firstOrNull { it.leadStatusType == LeadStatus.ACTIVE }

                    val newDetail = if (primaryLead != null) {
                        legacyCustomerDetail!!.copy(primaryLead = primaryLead)
                    } else {
                        legacyCustomerDetail!!.copy(primaryLead = legacyLeads.firstOrNull())
                    }
                    _customerDetailsViewState.value = newDetail.toCustomerViewState()
                }
            }.onFailure { error ->
                _customerDetailsViewState.update {
                    CustomerDetailsViewState.Error(
                        error,
                    )
                }
            }
        }
    }

    fun setActiveLead(leadId: Long) {
        viewModelScope.launch {
            // The chosen lead is taken from the loaded leads so its status is kept; if it is not
            // found, only customerId and leadId are set, its status is unset and the ACTIVE checks
            // in the deal exchange methods will return null or return early for it.
            val newLead = legacyCustomerDetail?.customerLeads?.firstOrNull { it.leadId == leadId }
                ?: LeadListItem(customerId).apply {
                    this.leadId = leadId
                }
            // From Loading, Error or InitialState, this produces a new Success holding only this
            // lead, with every other field at its default.
            _customerDetailsViewState.update { currentState ->
                if (currentState is CustomerDetailsViewState.Success) {
                    currentState.copy(primaryLead = newLead)
                } else {
                    CustomerDetailsViewState.Success(primaryLead = newLead)
                }
            }
        }
    }

    /**
     * With validation on, numbers that already have a stored result are kept. Numbers without one,
     * or every number when the lookup is empty or fails, go to validatePhoneNumbersThroughTwilio,
     * which merges both sets.
     */
    fun validateCustomerPhoneNumbers(
        phoneNumbers: List<CustomerPhone>,
        isClickedFromPhoneNumber: Boolean = false,
    ) {
        val numbers = phoneNumbers.map { customerPhone -> customerPhone.number }
        viewModelScope.launch {
            if (isPhoneValidationEnabled()) {
                val result = getPhoneNumberValidationUseCase.invoke(numbers)
                result.onSuccess { phoneValidationResponse ->
                    if (phoneValidationResponse.isEmpty()) {
                        validatePhoneNumbersThroughTwilio(
                            phoneNumbers.map { customer -> customer.number },
                            phoneValidationResponse,
                            isClickedFromPhoneNumber,
                        )
                    } else {
                        // For example, three numbers where two have a stored result: two stay
                        // local, and one is sent on.
                        val localValidationData = phoneValidationResponse.filter { phoneValidationDatum ->
                            phoneValidationDatum.validationEventResult != null
                        }.toMutableList()

                        val phoneNumbersNotValidated =
                            phoneValidationResponse.filter { phoneValidationDatum ->
                                phoneValidationDatum.validationEventResult == null
                            }
                        if (phoneNumbersNotValidated.isNotEmpty()) {
                            validatePhoneNumbersThroughTwilio(
                                phoneNumbers = phoneNumbersNotValidated.mapNotNull { it.phoneNumber },
                                phoneValidationDatumResponses = localValidationData,
                                needShowTextableDialog = isClickedFromPhoneNumber,
                            )
                        } else {
                            // All numbers already have results, so no second-stage call is made.
                            _validatedPhoneNumbers.value = compareCustomerPhoneNumber(
                                localValidationData,
                                isClickedFromPhoneNumber,
                            )
                        }
                    }
                }.onFailure {
                    validatePhoneNumbersThroughTwilio(
                        phoneNumbers.map { customer -> customer.number },
                        listOf(),
                        isClickedFromPhoneNumber,
                    )
                }
            } else {
                // With validation off, every number is listed as not textable. The clicked flag is
                // always false here, a null number becomes "", and a null type becomes PHONE.
                _validatedPhoneNumbers.value = phoneNumbers.map { phone ->
                    CustomerPhoneNumber(
                        smsPreference = phone.preference,
                        canText = false,
                        phoneNumber = phone.number ?: "",
                        phoneNumberType = phone.phoneType ?: PhoneType.PHONE,
                        validatedDate = "",
                        validationEventResult = null,
                        validationMessage = null,
                        isClickedFromPhoneNumber = false,
                    )
                }
            }
        }
    }

    suspend fun getBuyingSignalsEnabled(): Boolean {
        return getBuyingSignalsEnabledUseCase()
    }

    fun isBillingCodeEnabled(code: String): Boolean {
        return settings.isBillingCodeEnabled(code)
    }

    /**
     * Runs in the caller's coroutine. It appends the new results to the local ones and maps them
     * onto the customer's numbers. On failure it only raises the error flag and leaves the
     * previous list unchanged.
     */
    internal suspend fun validatePhoneNumbersThroughTwilio(
        phoneNumbers: List<String>,
        phoneValidationDatumResponses: List<PhoneValidationData>,
        needShowTextableDialog: Boolean,
    ) {
        // The dealer id is sent as a string.
        val dealerId = settings.dealerId.toString()
        val phoneValidationEvent = getPhoneValidationWithTwilioUseCase.invoke(dealerId, phoneNumbers)

        if (phoneValidationEvent.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked.
            val validatedList = phoneValidationEvent.getOrThrow()

            val localValidated = phoneValidationDatumResponses.toMutableList()
            localValidated.addAll(validatedList)

            _validatedPhoneNumbers.value = compareCustomerPhoneNumber(
                phoneValidationDatumResponses = localValidated,
                needShowTextableDialog = needShowTextableDialog,
            )
        }
        phoneValidationEvent.exceptionOrNull()?.let {
            _validatedPhoneNumbersError.value = true
        }
    }

    fun startShowroomVisit(leadId: Long) {
        viewModelScope.launch {
            // The outcome is delivered only as a one-shot event on showroomResult or
            // showroomStartedError.
            startShowroomVisitUseCase(leadId).onSuccess { result ->
                _showroomResult.tryEmit(result)
            }.onFailure {
                _showroomStartedError.tryEmit(it)
            }
        }
    }

    /**
     * Uses the first validated entry of the given type. For example, two MOBILE entries where the
     * first cannot text give false. With no entries or no validation yet, the result is false.
     */
    fun isPhoneNumberTextable(phoneType: PhoneType): Boolean {
        return validatedPhoneNumbers.value?.filter { it.phoneNumberType == phoneType }
            ?.map { it.canText }?.firstOrNull() ?: false
    }

    fun getValidatedPhoneNumberByType(phoneType: PhoneType): CustomerPhoneNumber? {
        return validatedPhoneNumbers.value?.firstOrNull { it.phoneNumberType == phoneType }
    }

    /**
     * The output order follows the customer's phone list. Numbers absent from that list are
     * dropped, and a number found twice in the validation data yields two entries. The type comes
     * from the customer record, while validatedPhoneType comes from the validation data. The
     * result is empty before the customer is loaded.
     */
    internal fun compareCustomerPhoneNumber(
        phoneValidationDatumResponses: List<PhoneValidationData>,
        needShowTextableDialog: Boolean,
    ): MutableList<CustomerPhoneNumber> {
        val customerPhoneNumberList = mutableListOf<CustomerPhoneNumber>()
        customer.value?.response?.phoneNumberList?.let { customerPhoneList ->
            customerPhoneList.forEach { customerPhone ->
                phoneValidationDatumResponses.forEach { phoneValidationDatum ->
                    if (customerPhone.number == phoneValidationDatum.phoneNumber) {
                        customerPhoneNumberList.add(
                            CustomerPhoneNumber(
                                smsPreference = customerPhone.preference,
                                canText = phoneValidationDatum.canText,
                                phoneNumber = phoneValidationDatum.phoneNumber,
                                phoneNumberType = customerPhone.phoneType,
                                validatedDate = phoneValidationDatum.validatedDate,
                                validatedPhoneType = phoneValidationDatum.phoneNumberType,
                                validationEventResult = phoneValidationDatum.validationEventResult,
                                validationMessage = phoneValidationDatum.validationMessage,
                                isClickedFromPhoneNumber = needShowTextableDialog,
                            ),
                        )
                    }
                }
            }
        }
        return customerPhoneNumberList
    }

    /**
     * Does nothing when no customer is loaded. Afterwards it revalidates the phone list read from
     * the customer record, not the list passed in. validateCustomerPhoneNumbers starts its own
     * coroutine.
     */
    fun updatePhoneNumberConsent(customerPhoneList: List<CustomerPhone>) {
        var updatedPhoneList: List<CustomerPhone>? = null
        viewModelScope.launch {
            customer.value?.response ?: return@launch
            updatePhoneNumberConsentStatuses(customerPhoneList, Ref.ObjectRef())
            updatedPhoneList = customer.value?.response?.phoneNumberList
            updatedPhoneList?.let { validateCustomerPhoneNumbers(it) }
        }
    }

    /**
     * A brand is listed only when accelerate is enabled for it and either CMD is enabled with
     * desking access, or showroom is enabled. Null flags count as false, so a brand with only CMD
     * enabled is left out for a user without desking access. The result is empty with no
     * configuration.
     */
    fun getValidOEMBrands(): ArrayList<ConfigurationItem> {
        return arrayListOf<ConfigurationItem>().apply {
            settings.dealerDealExchangeConfiguration?.configurationItems?.filter {
                it.isAccelerateDealerEnabled == true
            }?.forEach { configurationItem ->
                if ((configurationItem.isCmdEnabled == true && isAccessDeskingEnabled()) ||
                    configurationItem.isShowroomEnabled == true
                ) {
                    add(configurationItem)
                }
            }
        }
    }

    /**
     * Only listed brands can match. An id that is not numeric never matches, and 0 matches
     * nothing.
     */
    fun getSelectedConfiguration(): ConfigurationItem? {
        return getValidOEMBrands().find { config ->
            if (selectedBrandAccelerateDealerId == 0L) return@find false
            config.accelerateDealerId?.toLongOrNull() == selectedBrandAccelerateDealerId
        }
    }

    /**
     * Builds the payload for the validation call from the loaded data only, ignoring
     * newRequiredData, with 0 as the dealer id.
     */
    private fun getDealExchangeRequestForValidation(): DealExchangeRequest? {
        val state = _customerDetailsViewState.value
        // Returns null unless the state is Success with an ACTIVE primary lead whose id is above 0
        // and the customer is loaded.
        val primaryLead = if (state is CustomerDetailsViewState.Success) {
            state.primaryLead
        } else {
            null
        }?.takeIf { it.leadStatusType == LeadStatus.ACTIVE } ?: return null

        if ((primaryLead.leadId ?: 0L) <= 0 || customer.value == null) {
            return null
        }

        val customerData = customer.value?.response ?: return null
        val priceData = getPricesForDealExchange()

        return DealExchangeRequest(
            vehicle = DealExchangeVehicle(
                vin = primaryVehicle?.vin,
                mileage = primaryVehicle?.miles,
                retailPrice = priceData.first,
                listingPrice = priceData.second,
            ),
            customer = DealExchangeCustomer(
                firstName = customerData.firstName,
                lastName = customerData.lastName,
                email = customerData.email,
                postalCode = getPostalCodeForDealExchange(),
            ),
            makeMyDealDealerId = 0L,
        )
    }

    /**
     * Uses the same guards as the validation payload, but each field prefers a value from
     * newRequiredData over the loaded data.
     */
    fun getDealExchangeRequestForCreateDeal(
        accelerateDealerId: String?,
    ): DealExchangeRequest? {
        val state = _customerDetailsViewState.value
        val primaryLead = if (state is CustomerDetailsViewState.Success) {
            state.primaryLead
        } else {
            null
        }?.takeIf { it.leadStatusType == LeadStatus.ACTIVE } ?: return null

        if ((primaryLead.leadId ?: 0L) <= 0 || customer.value == null) {
            return null
        }

        val customerData = customer.value?.response ?: return null
        val priceData = getPricesForDealExchange()

        // Commas are stripped before parsing, so "12,500" becomes 12500. Text that cannot be
        // parsed, such as "abc" or a missing value, becomes null.
        val mileage = newRequiredData.getOrDefault(
            RequiredField.Miles,
            primaryVehicle?.miles,
        ).toString().replace(",", "").toLongOrNull()
        val retailPrice = newRequiredData.getOrDefault(
            RequiredField.RetailPrice,
            priceData.first,
        ).toString().replace(",", "").toDoubleOrNull()
        val listingPrice = newRequiredData.getOrDefault(
            RequiredField.ListingPrice,
            priceData.second,
        ).toString().replace(",", "").toDoubleOrNull()
        // A missing postal code or email stays null here.
        val postalCode = newRequiredData.getOrDefault(
            RequiredField.PostalCode,
            getPostalCodeForDealExchange(),
        )?.toString()
        val email = newRequiredData.getOrDefault(
            RequiredField.Email,
            customerData.email,
        )?.toString()

        return DealExchangeRequest(
            vehicle = DealExchangeVehicle(
                vin = primaryVehicle?.vin,
                mileage = mileage,
                retailPrice = retailPrice,
                listingPrice = listingPrice,
            ),
            customer = DealExchangeCustomer(
                firstName = customerData.firstName,
                lastName = customerData.lastName,
                email = email,
                postalCode = postalCode,
            ),
            makeMyDealDealerId = accelerateDealerId?.toLongOrNull() ?: 0L,
        )
    }

    /**
     * A NEW vehicle takes its retail price from MSRP and a USED one from its price. Both use the
     * price as the listing price. For example, NEW with MSRP 30000 and price 28500 gives (30000.0,
     * 28500.0). Any other or null type gives (null, null).
     */
    private fun getPricesForDealExchange(): Pair<Double?, Double?> {
        var retailPrice: Double? = null
        var listingPrice: Double? = null
        val inventoryType = primaryVehicle?.inventoryType
        when (inventoryType) {
            InventoryType.NEW -> {
                retailPrice = primaryVehicle?.msrp?.toDouble()
            }

            InventoryType.USED -> {
                retailPrice = primaryVehicle?.price
            }

            else -> {}
        }
        if (inventoryType == InventoryType.NEW || inventoryType == InventoryType.USED) {
            listingPrice = primaryVehicle?.price
        }
        return Pair(retailPrice, listingPrice)
    }

    /**
     * Null when no customer is loaded or the customer has no postal code. Otherwise the code goes
     * through formatForZipCode(5).
     */
    private fun getPostalCodeForDealExchange(): String? {
        val customerData = customer.value?.response ?: return null
        val postalCode = customerData.postalCode ?: return null
        return postalCode.formatForZipCode(5)
    }

    /**
     * Returns the same defaults the create-deal builder falls back on, so values edited from this
     * map and stored in newRequiredData override them key by key.
     */
    fun getCurrentDataForRequiredFields(): HashMap<RequiredField, Any?> {
        val postalCode = getPostalCodeForDealExchange()
        val priceData = getPricesForDealExchange()
        val customerData = customer.value?.response
        return hashMapOf(
            RequiredField.Miles to primaryVehicle?.miles,
            RequiredField.RetailPrice to priceData.first,
            RequiredField.ListingPrice to priceData.second,
            RequiredField.Email to customerData?.email,
            RequiredField.PostalCode to postalCode,
        )
    }

    /**
     * Looks up inventory by the primary vehicle's VIN and copies the first item's type onto
     * primaryVehicle, which changes the prices from getPricesForDealExchange. A non-success status
     * emits nothing.
     */
    fun getVehicleInventoryType() {
        viewModelScope.launch {
            val inventoryFilters: InventoryFilters = InventoryFilters()
            inventoryFilters.vin = primaryVehicle?.vin
            val result = networkRepository.getVehicle(inventoryFilters)
            if (result.status == Status.SUCCESS) {
                result.response?.items?.let { items ->
                    if (items.isNotEmpty()) {
                        val inventoryItem = (items as Array<InventoryListItem>?)?.first()
                        primaryVehicle?.inventoryType = inventoryItem?.inventoryType
                        _vehicleDetails.tryEmit(true)
                    } else _vehicleDetails.tryEmit(false)
                } ?: _vehicleDetails.tryEmit(false)
            }
        }
    }

    /**
     * Fetches the lead's existing deal exchange data and stores it in the fields that later calls
     * read.
     */
    fun getLeadDealExchangeInfo(leadId: Long) {
        viewModelScope.launch {
            val result = networkRepository.getLeadDealExchangeInfo(
                leadId,
                settings.dealerId,
            )
            val leadDealExInfo = result.response
            // All four checks must hold before anything is stored. A failure leaves every deal
            // field unchanged.
            if (result.isSuccess && leadDealExInfo != null && leadDealExInfo.success && leadDealExInfo.data != null) {
                leadDealExInfo.data?.let { data ->
                    dealExchangeId = data.dealExchangeDealId ?: ""
                    // Missing version, brand id or version flag keep their earlier values, while a
                    // missing deal id clears dealExchangeId.
                    data.dealExchangeVersionId?.let { dealExchangeVersion = it }
                    data.accelerateDealerId?.let { selectedBrandAccelerateDealerId = it.toLong() }
                    data.isNewDealVersionRequired?.let { isNewDealVersionRequired = it }
                }
                _leadDealExchangeInfo.tryEmit(Pair(true, null))
            } else {
                when {
                    // A set error code takes priority, and its message is sent as is.
                    result.errorCode != -1 -> {
                        _leadDealExchangeInfo.tryEmit(Pair(false, result.errorMessage))
                    }

                    result.isSuccess && leadDealExInfo?.success == false && result.errorCode == -1 -> {
                        // Only the first error's message is sent, and nothing is emitted when the
                        // errors list is null.
                        leadDealExInfo.errors?.first()?.let {
                            _leadDealExchangeInfo.tryEmit(Pair(false, it.message))
                        }
                    }

                    else -> {
                        _leadDealExchangeInfo.tryEmit(Pair(false, result.errorMessage))
                    }
                }
            }
        }
    }

    /**
     * Sends the validation payload for the active primary lead and tells the screen which flow to
     * continue with.
     */
    fun validateDealExchange(sourceFlow: DealExchangeFlow) {
        currentDealExchangeFlow = sourceFlow
        // With no ACTIVE primary lead or no payload, it returns without emitting, so collectors
        // wait for nothing.
        val primaryLead = (_customerDetailsViewState.value as? CustomerDetailsViewState.Success)
            ?.primaryLead?.takeIf { it.leadStatusType == LeadStatus.ACTIVE } ?: return
        val payload = getDealExchangeRequestForValidation() ?: return

        viewModelScope.launch {
            val result =
                networkRepository.validateDealExchange(primaryLead.leadId ?: 0L, payload, true)
            val dealExchangeInfo = result.response

            // Success and a failure with no new version required both emit (sourceFlow, null).
            // Only a failure with the version flag set emits (NOT_DEFINED, sourceFlow).
            if (result.isSuccess && dealExchangeInfo != null && dealExchangeInfo.success && dealExchangeInfo.data != null) {
                _validatedDealExchange.tryEmit(Pair(sourceFlow, null))
            } else {
                if (isNewDealVersionRequired()) {
                    _validatedDealExchange.tryEmit(Pair(DealExchangeFlow.NOT_DEFINED, sourceFlow))
                } else {
                    _validatedDealExchange.tryEmit(Pair(sourceFlow, null))
                }
            }
        }
    }

    /**
     * Reads the primary lead stored in the cached detail, which setActiveLead and getCustomerLeads
     * leave unchanged, and uses -1 when none is cached. A failed result is ignored.
     */
    fun requestAllLeadVehicles() {
        viewModelScope.launch {
            getAllLeadVehiclesUseCase(legacyCustomerDetail?.primaryLead?.leadId ?: -1L)
                .getOrNull()?.let { status ->
                    leadVehicles.value =
                        RetrofitStatus.success(status.response?.items?.toList())
                }
        }
    }

    /**
     * Returns null when the lead is not loaded, has no creation value, or formatting throws.
     */
    fun getLeadCreationDate(leadId: Long): String? {
        return leads.value?.response?.firstOrNull { it.leadId == leadId }?.leadCreated?.let {
            kotlin.runCatching { it.formatToSimpleTime() }.getOrNull()
        }
    }

    fun isAccelerateEnabled(): Boolean {
        return remoteConfigManager.isFeatureEnabled("accelerate_enabled")
    }

    fun isAccessDeskingEnabled(): Boolean {
        return permissionManager.canAccessDesking
    }

    fun isDealExchangeCreationProcess(): Boolean {
        return dealExchangeId.isBlank()
    }

    fun isNewDealVersionRequired() = isNewDealVersionRequired
}
