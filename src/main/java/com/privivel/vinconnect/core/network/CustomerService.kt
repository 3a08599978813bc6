/*
 * Declares the Retrofit endpoints for customer accounts, customer matching and search, customer
 * activity history, active dealer users and account-creation permission. Each method returns a
 * Deferred wrapping the Retrofit Response, so a caller awaits it and then checks the status and
 * body itself. The endpoints sit under three base paths from the companion object, and some
 * features exist on both BASE_CUSTOMER_PATH and BASE_CUSTOMER_LEGACY_PATH with different
 * parameters and result wrappers. Both methods named postCustomerSearchAsync post to the same URL.
 * The two getCustomerHistoryAsync methods use different URLs and different paging schemes.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.customers.model.CreateCustomerPermission
import com.privivel.vinconnect.customers.model.CustomerData
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.CustomerResponse
import com.privivel.vinconnect.customers.model.MatchRequest
import com.privivel.vinconnect.customers.updateLicense.model.CustomerLicenseUpdateRequest
import com.privivel.vinconnect.leads.models.LeadHistoryData
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.tasks.models.DealerUserRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CustomerService {

    /**
     * These are const values because Retrofit annotation arguments must be compile-time constants.
     * Each endpoint annotation builds its URL by putting one of these prefixes in front of its own
     * path.
     */
    companion object {
        const val BASE_CUSTOMER_PATH = "/v1/Vin.Api.Mobile.GroundControl"
        const val BASE_CUSTOMER_LEGACY_PATH = "/Vin.Api.Mobile.Customer.WebHost/api/v1"
        const val BASE_TENANT_PATH = "/Vin.Api.Crm.Tenant/api/Dealer"
    }

    /**
     * dealerId and userId go into the query string, and the MatchRequest is sent as the request
     * body. The result comes back inside a DataResult wrapper, not as a bare object like the
     * legacy endpoints return.
     */
    @POST("$BASE_CUSTOMER_PATH/Customers/Matches")
    fun postCustomerMatchesAsync(
        @Query("dealerId") dealerId: Long,
        @Query("userId") userId: Long,
        @Body matchRequest: MatchRequest
    ): Deferred<Response<DataResult<CustomerData>>>

    @POST("$BASE_CUSTOMER_LEGACY_PATH/Customer/Search")
    fun postCustomerSearchAsync(
        @Body filter: CustomerFilters
    ): Deferred<Response<ListResult<CustomerListItem>>>

    /**
     * Posts to the same URL as the one-argument overload. Kotlin chooses between them by parameter
     * list, and this one also adds dealerId to the query string.
     */
    @POST("$BASE_CUSTOMER_LEGACY_PATH/Customer/Search")
    fun postCustomerSearchAsync(
        @Query("dealerId") dealerId: Long,
        @Body customerFilter: CustomerFilters
    ): Deferred<Response<ListResult<CustomerListItem>>>

    @POST("$BASE_CUSTOMER_LEGACY_PATH/Customer/CreateAccount")
    fun createCustomerAsync(
        @Body customer: CustomerListItem
    ): Deferred<Response<CustomerResponse>>

    /**
     * The result type is Response<Void>, so no body is parsed. The caller learns whether the
     * update worked only from the HTTP status.
     */
    @PUT("$BASE_CUSTOMER_LEGACY_PATH/Customer/UpdateContact")
    fun updateCustomerAsync(
        @Body customer: CustomerListItem
    ): Deferred<Response<Void>>

    /**
     * The body is typed Void inside a DataResult, so only the wrapper's own fields carry
     * information.
     */
    @PUT("$BASE_CUSTOMER_PATH/Customers/License")
    fun updateCustomerLicenseAsync(
        @Body request: CustomerLicenseUpdateRequest
    ): Deferred<Response<DataResult<Void>>>

    @GET("$BASE_CUSTOMER_LEGACY_PATH/Customer/GetAccount")
    fun getCustomerAsync(
        @Query("dealerId") dealerId: Long,
        @Query("id") customerId: Long
    ): Deferred<Response<CustomerRecord>>

    @GET("$BASE_CUSTOMER_LEGACY_PATH/Customer/CanCreateAccount")
    fun getCanCreateAccountAsync(
        @Query("dealerId") dealerId: Long
    ): Deferred<Response<CreateCustomerPermission>>

    @GET("$BASE_CUSTOMER_LEGACY_PATH/Customer/GetRecentContacts")
    fun getRecentCustomersAsync(
        @Query("dealerId") dealerId: Long
    ): Deferred<Response<List<CustomerListItem>>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for leadId or
     * leadMessageTypeId drops that filter from the URL. Because encoded is true, the limit string
     * is inserted as given without URL-encoding, so it must already be in the form the server
     * expects.
     */
    @GET("$BASE_CUSTOMER_PATH/Activities")
    fun getCustomerHistoryAsync(
        @Query("customerId") customerId: Long,
        @Query("dealerId") dealerId: Long,
        @Query("leadId") leadId: Long?,
        @Query("leadMessageTypeId") leadMessageTypeId: Int?,
        @Query("startDateTimeUtc") startDateTimeUtc: String,
        @Query(value = "limit", encoded = true) limitTupleAsString: String
    ): Deferred<Response<DataResult<LeadHistoryData>>>

    /**
     * Pages through the results with pageSize and pageNumber, not a start time and limit. The
     * customer id is sent under the query name contactId.
     */
    @GET("$BASE_CUSTOMER_LEGACY_PATH/CustomerActivity/GetActivities")
    fun getCustomerHistoryAsync(
        @Query("dealerId") dealerId: Long,
        @Query("contactId") customerId: Long,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("messageTypeFilter") messageType: String
    ): Deferred<Response<ListResult<LeadMessageItem>>>

    /**
     * Uses the tenant base path, not a customer one, and returns a plain list with no result
     * wrapper.
     */
    @POST("$BASE_TENANT_PATH/ActiveDealerUsers")
    fun postActiveDealerUsersAsync(
        @Body dealerUserRequest: DealerUserRequest
    ): Deferred<Response<List<CrmUser>>>

    /**
     * Does the same permission check as getCanCreateAccountAsync, but under BASE_CUSTOMER_PATH. It
     * also requires userId and wraps the permission in a DataResult.
     */
    @GET("$BASE_CUSTOMER_PATH/Customers/CanAddAccount")
    fun getCanCreateCustomerAccountAsync(
        @Query("dealerId") dealerId: Long,
        @Query("userId") userId: Long
    ): Deferred<Response<DataResult<CreateCustomerPermission>>>
}
