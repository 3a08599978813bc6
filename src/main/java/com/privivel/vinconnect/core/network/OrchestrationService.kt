/*
 * Declares the orchestration HTTP endpoints as Retrofit methods, each returning a Deferred of a
 * Response for the repository classes to await. Paths are built from the BASE_ORCHESTRATION_PATH
 * constant plus a resource path, and most requests carry the API version header from the companion
 * object.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.LoginResponse
import com.privivel.vinconnect.authentication.model.TokenSwap
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes
import com.privivel.vinconnect.customers.model.BuyingSignalsInsights
import com.privivel.vinconnect.customers.model.BuyingSignalsOnlineActivity
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.customers.model.CustomerData
import com.privivel.vinconnect.dashboard.models.ManagerDashboard
import com.privivel.vinconnect.dashboard.models.UserDashboard
import com.privivel.vinconnect.net.DataResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrchestrationService {
    /**
     * Lies outside the orchestration base path and is sent without the version header. Because the
     * path starts with "/", Retrofit resolves it against the host root and drops any path segment
     * of the base URL; the same holds for every path here.
     */
    @POST("/Vin.Api.Mobile.LegacyAuth/userSession")
    fun postUserSessionAsync(@Body tokenSwap: TokenSwap): Deferred<Response<DataResult<LoginResponse>>>

    /**
     * The dealer id is substituted into the URL, so dealerId 12 gives
     * .../Configuration/DealerBillingCodes/12.
     */
    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/Configuration/DealerBillingCodes/{dealerId}")
    fun getBuyingSignalsDealerBillingCodesAsync(@Path("dealerId") dealerId: Long): Deferred<Response<OrchestrationResponse<BuyingSignalsDealerBillingCodes>>>

    /**
     * Both ids become query parameters, so dealerId 12 and customerId 34 request
     * .../BuyingSignals/Insights?dealerId=12&customerId=34.
     */
    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/BuyingSignals/Insights")
    fun getBuyingSignalsInsightsAsync(
        @Query("dealerId") dealerId: Long,
        @Query("customerId") customerId: Long
    ):
            Deferred<Response<OrchestrationResponse<BuyingSignalsInsights>>>

    /**
     * pageIndex and pageSize are forwarded unchanged; the client applies no paging rules.
     */
    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/BuyingSignals/OnlineActivity")
    fun getBuyingSignalsOnlineActivityAsync(
        @Query("dealerId") dealerId: Long,
        @Query("customerId") customerId: Long,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ):
            Deferred<Response<OrchestrationResponse<BuyingSignalsOnlineActivity>>>

    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/BuyingSignals/Summary")
    fun getBuyingSignalsSummaryAsync(
        @Query("dealerId") dealerId: Long,
        @Query("customerId") customerId: Long
    ):
            Deferred<Response<OrchestrationResponse<BuyingSignalsSummary>>>

    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/Dashboard/GetSalesPersonCounts")
    fun getSalesPersonDashboardAsync(): Deferred<Response<OrchestrationResponse<UserDashboard>>>

    /**
     * The Kotlin parameter named period is sent under the query key periodId.
     */
    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/Dashboard/GetAdminManagerCounts")
    fun getManagerDashboardAsync(@Query("periodId") period: Int): Deferred<Response<OrchestrationResponse<ManagerDashboard>>>

    /**
     * This is the only orchestration call here without the x-api-version header; searchString is
     * sent under the key searchText.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Customers/Search")
    fun getCustomerSearchAsync(
        @Query("dealerId") dealerId: Long,
        @Query("searchText") searchString: String,
        @Query("userId") userId: Long
    ):
            Deferred<Response<OrchestrationResponse<CustomerData>>>

    /**
     * Both values are const so they can be used inside annotation arguments, which Kotlin requires
     * to be compile-time constants.
     */
    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
        const val ORCHESTRATION_X_API_V1 = "x-api-version: 1.0"
    }
}
