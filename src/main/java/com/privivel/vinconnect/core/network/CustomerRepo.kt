/*
 * Routes customer operations to three Retrofit services: the base customer service, the
 * orchestration OAuth service and the ground control service. All three are built from the current
 * server environment, both at construction and whenever the RepositoryUpdateListener callback
 * fires. Most requests take dealerId and often userId from SharedPreferencesSettings, some by
 * writing them onto the caller's own request object. Suspend methods pass a Deferred through
 * NetworkRepository.safeRetrofitCall to get a RetrofitStatus, while the others hand back the raw
 * Deferred for the caller to await. Ground control results arrive in a DataResult envelope, which
 * is unwrapped so that a success carrying errors becomes a RetrofitStatus error, and creating or
 * updating a customer can start a follow-up patch that carries the suffix.
 */
package com.privivel.vinconnect.core.network

import android.net.Uri
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.data.remote.model.PatchCustomerRequest
import com.privivel.vinconnect.customers.data.remote.model.toPatchCustomerRequest
import com.privivel.vinconnect.customers.model.ChangeSalesRepRequest
import com.privivel.vinconnect.customers.model.CreateCustomerPermission
import com.privivel.vinconnect.customers.model.CustomerData
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerLicense
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.CustomerResponse
import com.privivel.vinconnect.customers.model.MatchRequest
import com.privivel.vinconnect.customers.updateLicense.model.CustomerLicenseUpdateRequest
import com.privivel.vinconnect.leads.models.LeadHistoryData
import com.privivel.vinconnect.leads.models.LeadHistoryMessageType
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.MessageType
import com.privivel.vinconnect.leads.presentation.mapper.LeadHistoryItemMapper
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import com.privivel.vinconnect.util.LoginHelper
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideResponse
import com.privivel.vinconnect.vinbox.requestDetails.data.model.ManagerOverrideAssignationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import kotlin.math.ceil

/**
 * Responsible for making network calls to get Customer objects
 */
class CustomerRepo(
    val loginHelper: LoginHelper,
    val settings: SharedPreferencesSettings,
    val secureCredentialStorage: SecureCredentialStorage,
    val leadHistoryItemMapper: LeadHistoryItemMapper,
    val serverUrlRepo: ServerUrlRepo,
    val networkRepository: NetworkRepository,
    private val groundControlFlagEnabled: Boolean
) : RepositoryUpdateListener {

    /**
     * Assigned in updatedServerUrlEnvironment, which init calls, so it is set before any public
     * method can run.
     */
    private lateinit var customerService: CustomerService
    private lateinit var customerOAuthService: CustomerOAuthService
    /**
     * Uses the same CustomerService interface as customerService but is built on the ground
     * control base URL, so the same interface can reach a different host.
     */
    private lateinit var customerGCService: CustomerService // GC = Ground Control

    companion object {
        const val BASE_CUSTOMER_IMAGE_PATH: String = "/Vin.Api.Mobile.Customer.WebHost/api/v1"
        const val BASE_CUSTOMER_PATH: String = "/v1/Vin.Api.Mobile.GroundControl"
        /**
         * Written into the fieldMask of every filter sent by searchCustomersAsync, and by
         * getCustomerListAsync when it is not showing recent customers.
         */
        private const val FIELD_MASK_ALL = 1023
    }

    /**
     * Must run here because the three lateinit services have no other initial value, and any call
     * before this would throw UninitializedPropertyAccessException.
     */
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    /**
     * Replaces all three service references with new instances, so every later call goes to the
     * URLs of serverUrlRepo.currentEnv at the time of this call; the base service uses the base
     * URL, the other two use the orchestration and ground control URLs.
     */
    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ) {
        customerService =
            RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
                serverUrlRepo.urlFromBasePath(""),
                CustomerService::class.java
            )

        customerOAuthService =
            RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
                serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
                CustomerOAuthService::class.java
            )

        customerGCService =
            RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
                serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.groundControlUrl, ""),
                CustomerService::class.java
            )
    }
    /**
     * Returns the recent customers.
     * @return RetrofitStatus<List<CustomerListItem>>
     */
    suspend fun recentCustomersAsync(): RetrofitStatus<List<CustomerListItem>> {
        // Scoped to the dealer stored in settings; safeRetrofitCall turns the Deferred into a
        // RetrofitStatus.
        return NetworkRepository.safeRetrofitCall(customerService.getRecentCustomersAsync(settings.dealerId))
    }

    /**
     * Get the customers that match the filters.
     * @param searchFilter
     * @return Deferred<Response<ListResult<CustomerListItem>>>
     */
    fun searchCustomersAsync(searchFilter: CustomerFilters): Deferred<Response<ListResult<CustomerListItem>>> {
        // Overwrites fields on the caller's filter object, so the caller sees the stored dealerId
        // and the field mask after this returns.
        searchFilter.dealerId = settings.dealerId
        searchFilter.fieldMask = FIELD_MASK_ALL
        return customerService.postCustomerSearchAsync(searchFilter)
    }

    /**
     * When filters.showRecentCustomers() is true, the filter is sent unchanged, and limit and page
     * are ignored.
     */
    fun getCustomerListAsync(limit: Int, page: Int, filters: CustomerFilters): Deferred<Response<ListResult<CustomerListItem>>> {
        // paging, field mask and dealer are only applied when not showing recent customers
        if (!filters.showRecentCustomers()) {
            filters.pageNumber = page
            filters.pageSize = limit
            filters.fieldMask = FIELD_MASK_ALL
            filters.dealerId = settings.dealerId
        }

        // The dealerId is passed as a separate argument even when the filter's own dealerId was
        // left untouched above.
        return customerService.postCustomerSearchAsync(settings.dealerId, filters)
    }

    /**
     * Currently Set to Ground Control Only
     */
    fun getCustomerMatchesAsync(matchRequest: MatchRequest): Deferred<Response<DataResult<CustomerData>>> {
        // Returns the raw Deferred, so the caller must await it and check the DataResult envelope
        // itself.
        return customerGCService.postCustomerMatchesAsync(settings.dealerId, settings.userId, matchRequest)
    }

    /**
     * Returns Customer
     * @param customerId
     * @return RetrofitStatus<CustomerRecord>
     */
    suspend fun getCustomerAsync(customerId: Long): RetrofitStatus<CustomerRecord> {

        return NetworkRepository.safeRetrofitCall(customerService.getCustomerAsync(
            settings.dealerId,
            customerId))
    }

    /**
     * Returns string of the full URL path to Customer's profile picture
     * @param globalCustomerId
     * @return string of the full URL path to Customer's profile picture
     */
    fun getPortraitUri(globalCustomerId: Long): String {
        // The flag picks the URL shape. For example, with globalCustomerId 42, dealerId 7 and
        // userId 3, ground control gives
        // .../Attachments/Customer/Profile?customerId=42&dealerId=7&userId=3, and the base host
        // gives .../Attachment/GetProfileImage?id=42&dealerId=7.
        return if (groundControlFlagEnabled) {
            Uri.parse(
                serverUrlRepo.urlFromPath(
                    serverUrlRepo.currentEnv.groundControlUrl,
                    "$BASE_CUSTOMER_PATH/Attachments/Customer/Profile")
            ).buildUpon()
                .appendQueryParameter("customerId", globalCustomerId.toString())
                .appendQueryParameter("dealerId", settings.dealerId.toString())
                .appendQueryParameter("userId", settings.userId.toString()).toString()
        } else {
            Uri.parse(
                serverUrlRepo.urlFromBasePath(
                    "$BASE_CUSTOMER_IMAGE_PATH/Attachment/GetProfileImage"
                )
            ).buildUpon()
                .appendQueryParameter("id", globalCustomerId.toString())
                .appendQueryParameter("dealerId", settings.dealerId.toString()).toString()
        }
    }

    /**
     * Posts a customer object & returns a status of the request.
     * @param customer Customer
     * @return RetrofitStatus
     */
    suspend fun updateCustomerAsync(customer: CustomerListItem): RetrofitStatus<Void> {
        // Mutates the caller's object so the request carries the stored dealer.
        customer.dealerId = settings.dealerId

        val status = NetworkRepository.safeRetrofitCall(customerService.updateCustomerAsync(customer))
        // With isUpdating true, addSuffix always starts a patch after the update, whatever the
        // update's status; the returned status reflects only the update call.
        addSuffix(customer, true)
        return status
    }

    /**
     * Posts the license data of a customer & returns a status of the request.
     * @param contactId
     * @param licenseData
     * @return RetrofitStatus<Void>
     */
    suspend fun updateCustomerLicenseAsync(
        contactId: Long,
        licenseData: CustomerLicense
    ): RetrofitStatus<Void> {

        val requestPayload = CustomerLicenseUpdateRequest(
            userId = settings.userId,
            dealerId = settings.dealerId,
            contactId = contactId,
            licenseData = licenseData
        )

        val status = NetworkRepository.safeRetrofitCall(
            customerGCService.updateCustomerLicenseAsync(requestPayload)
        )

        // Extract server response
        val dataResult = status.response as? DataResult<Void>

        // Branch order matters: success needs both an HTTP success and an envelope success; an
        // HTTP success with a failed or missing envelope falls to the validation branch; HTTP
        // failures go to the third branch; anything else is reported as loading.
        return when {

            // SUCCESS
            status.isSuccess && dataResult?.isSuccess == true -> {
                RetrofitStatus.success(dataResult.item)
            }

            // VALIDATION ERROR FOR SERVER
            status.isSuccess -> {
                val firstError = dataResult?.errors?.firstOrNull()

                // A blank or missing message becomes an empty string, and then the correlation ID
                // is not appended either.
                val baseMessage = firstError?.message?.takeIf { it.isNotBlank() } ?: ""

                // For example, message "Invalid license" with correlationId "abc" gives "Invalid
                // license\n\nCorrelationId = abc".
                val finalMessage =
                    if (firstError != null && baseMessage.isNotEmpty() && !firstError.correlationId.isNullOrBlank()) {
                        "$baseMessage\n\nCorrelationId = ${firstError.correlationId}"
                    } else {
                        baseMessage
                    }

                // Falls back to -1 when the envelope has no errors.
                val errorCode = firstError?.code ?: -1

                RetrofitStatus.error(
                    errorCode = errorCode,
                    errorMessage = finalMessage,
                    requestUrl = status.requestUrl
                )
            }

            // HTTP / ERROR
            status.isError -> {
                // A null or blank transport message is replaced with a generic text, so the caller
                // always has something to show.
                val message = status.errorMessage
                    ?.takeIf { it.isNotBlank() }
                    ?: "An Error has occurred."

                RetrofitStatus.error(
                    errorCode = status.errorCode,
                    errorMessage = message,
                    requestUrl = status.requestUrl
                )
            }

            // LOADING
            else -> {
                RetrofitStatus.loading()
            }
        }
    }

    /**
     * Posts a customer object & returns a status of the request.
     * @param customer Customer
     * @return RetrofitStatus
     */
    suspend fun createCustomerAsync(customer: CustomerListItem): RetrofitStatus<CustomerResponse> {
        customer.dealerId = settings.dealerId

        val status = NetworkRepository.safeRetrofitCall(customerService.createCustomerAsync(customer))
        // Only when a response body exists: the new contactId is copied into globalCustomerId
        // first, so the patch in addSuffix targets the record just created.
        status.response?.let {
            customer.globalCustomerId = it.contactId
            // With isUpdating false, a patch is sent only if the customer already has a non-empty
            // suffix.
            addSuffix(customer, false)
        }
        return status
    }

    /**
     * Mutates customer.suffix. For example, an update with a null suffix sends a patch with " ", a
     * create with a null suffix sends nothing, and a create with "Jr" sends a patch with "Jr".
     */
    private fun addSuffix(customer: CustomerListItem, isUpdating: Boolean){

        // if this is for updating a customer or if the suffix already came as a value
        if (isUpdating || (customer.suffix?.length ?: 0) > 0){

            // a missing suffix is sent as a single space
            if (customer.suffix.isNullOrEmpty()){
                customer.suffix = " "
            }

            // The Deferred from the patch is not awaited here, so its outcome never reaches the
            // status returned by create or update.
            patchCustomerAsync(customer.globalCustomerId, customer.toPatchCustomerRequest())
        }
    }

    /**
     * Verifies if customer creation is allowed
     * @return RetrofitStatus<CreateCustomerPermission>
     */
    suspend fun canCreateCustomerAsync(): RetrofitStatus<CreateCustomerPermission> {

        // With the flag off, the base service's status is returned as is; with it on, the ground
        // control envelope is unwrapped the same way as in updateCustomerLicenseAsync.
        return if (!groundControlFlagEnabled) {
            NetworkRepository.safeRetrofitCall(customerService.getCanCreateAccountAsync(settings.dealerId))
        } else {

            val status = NetworkRepository.safeRetrofitCall(
                customerGCService.getCanCreateCustomerAccountAsync(
                    settings.dealerId,
                    settings.userId
                )
            )

            // Extract backend response
            val dataResult = status.response as? DataResult<CreateCustomerPermission>

            // Same branch order as the license update: a full success first, then an HTTP success
            // with envelope errors, then an HTTP error, and otherwise loading.
            when {

                // SUCCESS
                status.isSuccess && dataResult?.isSuccess == true -> {
                    RetrofitStatus.success(dataResult.item)
                }

                // VALIDATION ERROR FROM SERVER
                status.isSuccess -> {
                    val firstError = dataResult?.errors?.firstOrNull()

                    // A blank message collapses to an empty string, which also suppresses the
                    // correlation suffix below.
                    val baseMessage = firstError?.message?.takeIf { it.isNotBlank() } ?: ""

                    val finalMessage =
                        if (firstError != null && baseMessage.isNotEmpty() && !firstError.correlationId.isNullOrBlank()) {
                            "$baseMessage\n\nCorrelationId = ${firstError.correlationId}"
                        } else {
                            baseMessage
                        }

                    // Falls back to -1 when the envelope carries no error entries.
                    val errorCode = firstError?.code ?: -1

                    RetrofitStatus.error(
                        errorCode = errorCode,
                        errorMessage = finalMessage,
                        requestUrl = status.requestUrl
                    )
                }

                // HTTP / NETWORK ERROR
                status.isError -> {
                    // Falls back to a generic text when the transport error message is null or
                    // blank.
                    val message = status.errorMessage
                        ?.takeIf { it.isNotBlank() }
                        ?: "An Error has occurred."

                    RetrofitStatus.error(
                        errorCode = status.errorCode,
                        errorMessage = message,
                        requestUrl = status.requestUrl
                    )
                }

                // LOADING
                else -> RetrofitStatus.loading()
            }
        }
    }

    /**
     * Returns a RetrofitStatus with a list of customer lead messages.
     * @param customerId
     * @param page Default 1
     * @param limit Default Int.Max
     * @param messageType
     * @return RetrofitStatus<ListResult<LeadMessageItem>>
     */
    suspend fun customerHistoryAsync(
        customerId: Long,
        page: Int = 1,
        limit: Int = Int.MAX_VALUE,
        messageType: String?
    ): RetrofitStatus<ListResult<LeadMessageItem>> {
        // A null messageType is sent as an empty string. This overload is chosen only when
        // messageType is passed; a call with just customerId resolves to the overload below, whose
        // parameters all have defaults.
        return NetworkRepository.safeRetrofitCall(
            customerService.getCustomerHistoryAsync(settings.dealerId, customerId, limit, page, messageType.orEmpty())
        )
    }

    /**
     * Returns a RetrofitStatus with a list of customer lead messages.  Maps the raw items of
     * the LeadHistoryData to LeadMessageItems before creating the ListResult.
     * @param customerId
     * @param leadId Default null
     * @param page Default 1
     * @param limit Default Int.Max
     * @param messageTypeId Default null
     * @param startDateTimeUtc Default null
     * @return RetrofitStatus<ListResult<LeadMessageItem>>, or an error status on failure.
     */
    suspend fun customerHistoryAsync(
        customerId: Long,
        leadId: Long? = null,
        page: Int = 1,
        limit: Int = Int.MAX_VALUE,
        messageTypeId: Int? = null,
        startDateTimeUtc: String? = null
    ): RetrofitStatus<ListResult<LeadMessageItem>> {

        // Sent to the ground control service, with the dealer taken from settings.
        val status = NetworkRepository.safeRetrofitCall(
            customerGCService.getCustomerHistoryAsync(
            customerId,
            settings.dealerId,
            leadId,
            messageTypeId,
            startDateTimeUtc.orEmpty(),
            "$page,$limit"
        ))

        // A null response gives null here, but a non-null response of another type would throw,
        // unlike the as? casts used elsewhere.
        val dataResult = status.response as DataResult<LeadHistoryData>?

        return when {
            status.isSuccess && dataResult?.isSuccess == true -> {
                // Each raw item is mapped with the stored dealerId. The filter keeps an item if
                // its user id, or -1 when there is no user, is at least -1, or if its description
                // is not blank; for example, user id -2 with a blank description is dropped.
                val leadMessageItems = dataResult.item?.items.orEmpty().map { leadMessageRawData ->
                    leadHistoryItemMapper.map(leadMessageRawData, settings.dealerId)
                }.filter { item -> (item.user?.userId ?: -1L) >= -1L || !item.description.isNullOrBlank() }

                // When the NOTE message type is requested, only NOTE items are kept
                val filteredResults = if (messageTypeId == LeadHistoryMessageType.NOTE.leadMessageTypeId)
                    leadMessageItems.filter { it.messageType == MessageType.NOTE } else leadMessageItems

                RetrofitStatus.success(
                    ListResult<LeadMessageItem>().apply {
                        items = filteredResults.toTypedArray()
                        // Echoes the requested page rather than a value from the server.
                        this.pageNumber = page.toLong()
                        this.pageSize = limit
                        // pageCount is the total divided by the limit, rounded up: 45 messages
                        // with limit 20 give ceil(2.25) = 3. A limit of zero or less gives 1, a
                        // missing total gives 0, and with the default Int.MAX_VALUE limit any
                        // positive total gives 1.
                        this.pageCount = dataResult.item?.totalMessageCount?.let {
                            if (limit > 0) (ceil(it.toDouble() / limit).toLong()) else 1L
                        } ?: 0L
                    }
                )
            }

            status.isSuccess -> {
                val firstError = dataResult?.errors?.firstOrNull()

                val baseMessage = firstError?.message?.takeIf { it.isNotBlank() } ?: ""

                // A non-empty baseMessage implies firstError is non-null, so no separate null
                // check is needed before the correlation ID is appended.
                val finalMessage = if (baseMessage.isNotEmpty() && !firstError?.correlationId.isNullOrBlank()) {
                    "$baseMessage\n\nCorrelationId = ${firstError?.correlationId}"
                } else {
                    baseMessage
                }

                val errorCode = firstError?.code ?: -1

                RetrofitStatus.error(
                    errorCode = errorCode,
                    errorMessage = finalMessage,
                    requestUrl = status.requestUrl
                )
            }

            // Keeps the transport error code and URL, and replaces a blank message with a generic
            // text.
            status.isError -> {
                RetrofitStatus.error(
                    errorCode = status.errorCode,
                    errorMessage = status.errorMessage?.takeIf { it.isNotBlank() } ?: "An Error has occurred.",
                    requestUrl = status.requestUrl
                )
            }

            else -> RetrofitStatus.loading()
        }
    }

    //UPDATE subset of customer fields
    private fun patchCustomerAsync(customerId: Long, request: PatchCustomerRequest): Deferred<Response<OrchestrationResponse<ResultStatusCode>>> {
        // Partial update through the orchestration service, used only by addSuffix.
        return customerOAuthService.patchCustomerAsync(customerId, request)
    }

    suspend fun reassignSalesRepAsync(changeSalesRepRequest: ChangeSalesRepRequest): RetrofitStatus<GeneralResponse> {
        // Sent through the orchestration service and wrapped by safeRetrofitCall.
        return NetworkRepository.safeRetrofitCall(customerOAuthService.reassignSalesRepAsync(changeSalesRepRequest))
    }

    suspend fun dealerUsersAsync(): Boolean {

        // A non-empty cached list short-circuits with no network call.
        if (settings.salesReps.isNotEmpty()) return true

        val status = NetworkRepository.safeRetrofitCall (
            customerOAuthService.postActiveDealerUsersAsync(settings.dealerId)
        )

        // Returns false on HTTP failure, on a missing body or when data is null.
        status.response?.let { responseObj ->
            if (status.isSuccess && responseObj.data != null) {
                // data was checked non-null just above. An empty list is cached and returns true,
                // but the next call fetches again because the cache check needs a non-empty list.
                settings.salesReps = responseObj.data!!.toTypedArray()
                return true
            }
        }

        return false
    }

    /**
     * Passes the request straight to the orchestration service; the caller awaits the Deferred and
     * reads the response.
     */
    fun requestCustomerOverrideAsync(userPermissionOverrideRequest: UserPermissionOverrideRequest): Deferred<Response<UserPermissionOverrideResponse>> {
        return customerOAuthService.postRequestCustomerOverrideAsync(userPermissionOverrideRequest)
    }

    fun requestManagerOverrideAssignationAsync(userPermissionOverrideRequest: UserPermissionOverrideRequest): Deferred<Response<ManagerOverrideAssignationResponse>> {
        // Same pass-through as above but to the override assignation endpoint, with a different
        // response type.
        return customerOAuthService.postManageProcessOverrideAssignationAsync(userPermissionOverrideRequest)
    }
}
