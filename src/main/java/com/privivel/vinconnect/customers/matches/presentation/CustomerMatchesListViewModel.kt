/*
 * Loads the customers that may match a searched customer and decides which action each row offers.
 * Results are exposed as a state flow, and create or request actions as one-off events. setArgs
 * must be called first: it reads the customer, filter and flags from a bundle, resolves whether
 * manager override is on, and builds the match request. getCustomerList, createCustomer and
 * getCustomerAction all rely on the fields it sets. getCustomerList fetches either remote matches
 * or a paged list, depending on a flag, while loading orphaned salespeople in parallel, and it
 * waits for that second load before building rows.
 */
package com.privivel.vinconnect.customers.matches.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.usecase.GetCurrentUserId
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase
import com.privivel.vinconnect.customers.domain.usecase.GetUserListByPageNumber
import com.privivel.vinconnect.customers.domain.usecase.GetUserMatches
import com.privivel.vinconnect.customers.matches.presentation.model.CustomerMatchesUIModel
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.MatchAddress
import com.privivel.vinconnect.customers.model.MatchCriteria
import com.privivel.vinconnect.customers.model.MatchOptions
import com.privivel.vinconnect.customers.model.MatchRequest
import com.privivel.vinconnect.customers.providers.SalesAssignmentUsersProvider
import com.privivel.vinconnect.customers.views.model.CustomerItemAction
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId
import com.privivel.vinconnect.leads.usecase.SetSalesAssignment
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import com.privivel.vinconnect.util.orEmptyIfNull
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The fragment writes its bundles with these keys. setArgs reads them back using the same literal
 * strings.
 */
const val KEY_CUSTOMER_ITEM = "customer_item"

const val KEY_CUSTOMER_FILTER = "key:customer_filter"

internal const val MATCH_PERCENT = .5

class CustomerMatchesListViewModel @Inject constructor(
    private val getUserListByPageNumber: GetUserListByPageNumber,
    private val getCrmUsersByDealerId: GetCrmUsersByDealerId,
    private val setSalesAssignment: SetSalesAssignment,
    private val getCurrentUserId: GetCurrentUserId,
    private val groundControlFlagEnabledUseCase: GroundControlFlagEnabledUseCase,
    private val getUserMatches: GetUserMatches,
) : ViewModel() {

    /**
     * These three fields are set only by setArgs. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customerFilter: CustomerFilters
    private lateinit var customer: CustomerListItem
    private lateinit var matchRequest: MatchRequest
    /**
     * setArgs queries this for the dealer's PERMISSION_OVERRIDE setting.
     */
    val worker = DealerWorker()

    /**
     * These dependencies are field-injected after construction. They are usable in setArgs, but
     * not during construction.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var salesAssignmentUsersProvider: SalesAssignmentUsersProvider

    /**
     * Stays null until the orphan load succeeds, and stays null if that load returns null. On
     * failure it becomes an empty list. In every one of these cases isOrphaned returns false.
     */
    private var orphanUsers: List<CrmUser>? = null

    /**
     * Kept so that getCustomerList can wait on it. Each call to getCustomerList replaces it with a
     * new job.
     */
    private var orphanUsersJob: Job? = null

    private val INITIAL_PAGE_INDEX = 1
    private val PAGE_SIZE = 40

    var isCoBuyer: Boolean = false
        private set

    var isCustomerDuplicate = false

    /**
     * Collects the rows of every successful load, so maxPercentage covers all loaded pages. A
     * failed load clears it.
     */
    private val customerList: MutableList<CustomerListItem> = mutableListOf()

    /**
     * The notNull delegate throws if this is read before setArgs assigns it.
     */
    private var isManagerOverrideEnabled by Delegates.notNull<Boolean>()

    fun setArgs(args: Bundle) {
        val isManagerOverrideEnabled =
            remoteConfigManager.isFeatureEnabled("manager_override_enabled")
        // True only when the remote flag is on and the dealer's PERMISSION_OVERRIDE setting exists
        // and is enabled. A missing setting counts as off.
        this.isManagerOverrideEnabled = if (isManagerOverrideEnabled) {
            worker.getDealerSettingNameForDealerId(
                "PERMISSION_OVERRIDE",
                permissionManager.settings.dealerId
            )?.enabled ?: false
        } else false

        // The force-unwraps make setArgs throw when the filter or the customer is missing from the
        // bundle.
        customerFilter =
            args.parcelable<CustomerFilters>("key:customer_filter")!!
        customer = args.parcelable<CustomerListItem>("customer_item")!!
        isCustomerDuplicate =
            args.getBoolean("customer_duplicate")
        isCoBuyer =
            args.getBoolean("is_adding_cobuyer")

        // Null contact fields become empty strings. The criteria therefore always carry three
        // phones, two emails and one address, even when the street and postal code are blank.
        val phones = arrayOf(
            customer.cellPhone.orEmptyIfNull(),
            customer.homePhone.orEmptyIfNull(),
            customer.workPhone.orEmptyIfNull()
        )
        val emails = arrayOf(
            customer.email.orEmptyIfNull(),
            customer.altEmail.orEmptyIfNull()
        )

        val criteria = MatchCriteria(
            suffix = customer.suffix,
            firstName = customer.firstName,
            lastName = customer.lastName,
            middleName = customer.middleName,
            phones = phones.asList(),
            emails = emails.asList(),
            addresses = listOf(
                element = MatchAddress(
                    street = customer.address.orEmptyIfNull(),
                    postalCode = customer.postalCode.orEmptyIfNull()
                )
            ),
        )

        val option = MatchOptions(
            matchLimit = 50
        )

        matchRequest = MatchRequest(criteria, option)
    }

    /**
     * Returns 0 when nothing has loaded. For example, rows scoring 0.3 and 0.7 give 0.7, which
     * meets the 0.5 threshold used in createCustomer.
     */
    private fun maxPercentage(): Float {
        return if (customerList.isEmpty()) 0f else customerList.maxOf { it.matchPercent }
    }

    /**
     * Holds one event beyond what collectors are consuming. With DROP_LATEST, tryEmit discards a
     * new event while that slot is still full.
     */
    private val _event = MutableSharedFlow<ViewEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val event: Flow<ViewEvent> = _event

    sealed class ViewEvent {
        data class OnCreateCustomer(val customer: CustomerListItem?) : ViewEvent()

        data class OnCustomerSuccessFullyReassigned(val customer: CustomerListItem) : ViewEvent()

        data class OnRequestCustomerReassign(val customer: CustomerListItem) : ViewEvent()

        data class OnRequestDuplicateCustomer(val customer: CustomerListItem) : ViewEvent()
    }

    /**
     * Starts in Loading until a list load or a reassignment replaces it.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)

    val viewState: StateFlow<ViewState> get() = _viewState

    sealed class ViewState {
        object Loading : ViewState()

        data class Error(val errorMessage: String = "") : ViewState()

        data class CustomerSuccessfullyReassigned(
            val customer: CustomerListItem
        ) : ViewState()

        data class CustomerListLoaded(
            val customer: CustomerListItem,
            val customerList: List<CustomerMatchesUIModel>?,
            val isCustomerDuplicate: Boolean,
        ) : ViewState()
    }

    /**
     * Both loads start together; rows are built only after the orphan list load has finished,
     * so orphaned salespeople are known when actions are computed.
     */
    fun getCustomerList(pageNumber: Int = INITIAL_PAGE_INDEX) {
        // The orphan load is launched first, so that its job exists when the list coroutine joins
        // on it.
        getOrphanedUsers()
        viewModelScope.launch {
            runCatching {
                // The flag chooses between the match request built in setArgs and the paged,
                // filter-based list. pageNumber is used only on the paged path.
                if (groundControlFlagEnabledUseCase())
                    getUserMatches(matchRequest)
                else
                    getUserListByPageNumber.invoke(
                        pageNumber,
                        PAGE_SIZE,
                        customerFilter
                    )
            }.onSuccess {
                // Waits for the orphan load so that getCustomerAction sees its result.
                orphanUsersJob?.join()
                customerList.addAll(it.orEmpty())
                _viewState.value =
                    ViewState.CustomerListLoaded(customer, it.orEmpty().map { item ->
                        CustomerMatchesUIModel(
                            item,
                            getCustomerAction(
                                item.currentSalesRepUserId
                            )
                        )
                    }, isCustomerDuplicate)
            }.onFailure {
                // A failure shows the loaded state with a null list, not Error. It also resets the
                // collected rows, so maxPercentage then returns 0.
                customerList.clear()
                _viewState.value = ViewState.CustomerListLoaded(customer, null, isCustomerDuplicate)
            }
        }
    }

    private fun getOrphanedUsers() {
        orphanUsersJob = viewModelScope.launch {
            runCatching {
                getCrmUsersByDealerId.invoke()
            }.onSuccess { result ->
                orphanUsers = result?.filter { user -> user.isOrphanSalesperson() }
            }.onFailure {
                orphanUsers = emptyList()
            }
        }
    }

    fun reassignCustomer(customer: CustomerListItem) {
        viewModelScope.launch {
            runCatching {
                setSalesAssignment.invoke(
                    customer = customer,
                )
            }.onSuccess { result ->
                if (result == true) _viewState.value =
                    ViewState.CustomerSuccessfullyReassigned(customer)
                else _viewState.value = ViewState.Error()
            }.onFailure {
                _viewState.value = ViewState.Error()
            }
        }
    }

    /**
     * Returns true as soon as any orphaned salesperson has the given user id. A null or empty
     * orphan list gives false.
     */
    private fun isOrphaned(currentSalesId: Long): Boolean {
        val result = false
        orphanUsers?.forEach {
            if (it.userId == currentSalesId) return true
        }
        return result
    }

    private fun getCustomerAction(
        currentSalesId: Long,
    ): CustomerItemAction {
        // The user's own customers, and every row in duplicate mode, show details. Otherwise,
        // reassignment permission or an orphaned rep allows direct reassignment; failing that,
        // manager override allows a request; else the row shows details. For example, another
        // rep's customer, with no permission, a rep who is not orphaned and override on, gives
        // REQUEST_REASSIGNMENT_CUSTOMER.
        return if (getCurrentUserId() == currentSalesId || isCustomerDuplicate) {
            CustomerItemAction.DETAILS
        } else when {
            permissionManager.canReassignSalesperson || isOrphaned(currentSalesId) -> CustomerItemAction.REASSIGN_CUSTOMER
            isManagerOverrideEnabled -> CustomerItemAction.REQUEST_REASSIGNMENT_CUSTOMER
            else -> CustomerItemAction.DETAILS
        }
    }


    fun createCustomer(customer: CustomerListItem) {
        viewModelScope.launch {
            // Adding a co-buyer always creates the customer directly, whatever the flags or match
            // scores.
            if (isCoBuyer)
                _event.tryEmit(ViewEvent.OnCreateCustomer(customer))
            else
                if (groundControlFlagEnabledUseCase.invoke()) {
                    if (isManagerOverrideEnabled && !permissionManager.isEmployeeAdminOrManagerRole())
                        _event.tryEmit(ViewEvent.OnRequestDuplicateCustomer(customer))
                    else
                        _event.tryEmit(ViewEvent.OnCreateCustomer(customer))
                } else if (
                    isManagerOverrideEnabled
                    &&
                    maxPercentage() >= 0.5
                    &&
                    !permissionManager.isEmployeeAdminOrManagerRole()
                )
                    _event.tryEmit(ViewEvent.OnRequestDuplicateCustomer(customer))
                else _event.tryEmit(ViewEvent.OnCreateCustomer(customer))
        }
    }


    /**
     * Only forwards the customer as an event and does not touch viewState.
     */
    fun customerSuccessFullyReassigned(customer: CustomerListItem) {
        viewModelScope.launch {
            _event.tryEmit(ViewEvent.OnCustomerSuccessFullyReassigned(customer))
        }
    }

    /**
     * Emits a reassignment request for the customer on the event flow. Like the other emitters, it
     * is dropped if an earlier event still fills the buffer.
     */
    fun requestReassignCustomer(customer: CustomerListItem) {
        viewModelScope.launch {
            _event.tryEmit(ViewEvent.OnRequestCustomerReassign(customer))
        }
    }
}

// Reads a parcelable argument with the typed API on Android 13 and later.
private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java)
    else getParcelable<Parcelable>(key) as? T
