/*
 * Wraps the orchestration Retrofit interface for the rest of the app. Each suspend method creates
 * a request Deferred from the service and hands it to NetworkRepository.safeRetrofitCall, then
 * returns the RetrofitStatus it yields. Dealer and user ids come from the shared
 * SharedPreferencesSettings at call time rather than from callers. The service is built in init
 * and rebuilt on every updatedServerUrlEnvironment call, and one blocking path exchanges an SSO
 * token and writes the login result back into settings.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.LoginResponse
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.authentication.model.TokenSwap
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes
import com.privivel.vinconnect.customers.model.BuyingSignalsInsights
import com.privivel.vinconnect.customers.model.BuyingSignalsOnlineActivity
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.customers.model.CustomerData
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.dashboard.models.ManagerDashboard
import com.privivel.vinconnect.dashboard.models.UserDashboard
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.createTokenSwap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import retrofit2.Response

class OrchestrationRepo(val settings: SharedPreferencesSettings, val serverUrlRepo: ServerUrlRepo) : RepositoryUpdateListener {

    /**
     * Assigned only by updatedServerUrlEnvironment; the init call ensures it is set before any
     * request method reads it.
     */
    private lateinit var orchestrationService: OrchestrationService

    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    /**
     * Builds a fresh OAuth service from the passed serverUrlRepo's current environment and
     * replaces the old one, so later calls use the new base URL. Requests already started keep the
     * Deferred they created, and the settings argument is not used here.
     */
    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        orchestrationService =
            RetrofitServiceBuilder().createOAuthRetrofitService(serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""), OrchestrationService::class.java)
    }

    suspend fun swapTokenAsync(tokenSwap: TokenSwap): RetrofitStatus<DataResult<LoginResponse>> {
       return NetworkRepository.safeRetrofitCall(orchestrationService.postUserSessionAsync(tokenSwap))
    }

    @Throws(InterruptedException::class)
    fun swapTokenUpdateSettings(ssoToken: String) {
        // Blocks the calling thread until the exchange and any settings write finish; interrupting
        // that thread surfaces as the declared InterruptedException.
        runBlocking(coroutineExceptionHandler()) {
            val retrofitStatus =
                NetworkRepository.safeRetrofitCall(orchestrationService.postUserSessionAsync(createTokenSwap(ssoToken)))
            // Settings are written only when a response body exists and the status reports
            // success; otherwise the stored login state stays unchanged.
            retrofitStatus.response?.apply {
                if(retrofitStatus.isSuccess) {
                    SharedPreferencesSettings.setLoginSettings(settings, item)
                }
            }
        } // end of runBlocking
    }

    /**
     * dealerId is read from settings on every call, so a dealer change saved there applies to the
     * next request.
     */
    suspend fun getBuyingSignalsInsights(customerId: Long): RetrofitStatus<OrchestrationResponse<BuyingSignalsInsights>> =
        NetworkRepository.safeRetrofitCall(
            orchestrationService.getBuyingSignalsInsightsAsync(settings.dealerId, customerId)
        )

    suspend fun getBuyingSignalsSummary(customerId: Long): RetrofitStatus<OrchestrationResponse<BuyingSignalsSummary>> =
        NetworkRepository.safeRetrofitCall(
            orchestrationService.getBuyingSignalsSummaryAsync(settings.dealerId, customerId)
        )

    suspend fun getBuyingSignalsOnlineActivity(customerId: Long, pageIndex: Int, pageSize: Int):
            RetrofitStatus<OrchestrationResponse<BuyingSignalsOnlineActivity>> =
        NetworkRepository.safeRetrofitCall(
            orchestrationService.getBuyingSignalsOnlineActivityAsync(settings.dealerId, customerId, pageIndex, pageSize)
        )

    suspend fun getBuyingSignalsDealerBillingCodes(): RetrofitStatus<OrchestrationResponse<BuyingSignalsDealerBillingCodes>> =
        NetworkRepository.safeRetrofitCall(
            orchestrationService.getBuyingSignalsDealerBillingCodesAsync(settings.dealerId)
        )

    /**
     * Unlike the buying-signals calls, the dashboard requests send no dealer id.
     */
    suspend fun getManagerDashboardAsync(period: Int): RetrofitStatus<OrchestrationResponse<ManagerDashboard>> =
        NetworkRepository.safeRetrofitCall(orchestrationService.getManagerDashboardAsync(period))

    suspend fun getSalesPersonDashboardAsync(): RetrofitStatus<OrchestrationResponse<UserDashboard>> =
        NetworkRepository.safeRetrofitCall(orchestrationService.getSalesPersonDashboardAsync())

    /**
     * Not suspend and not routed through safeRetrofitCall, so the caller gets the raw Deferred and
     * must await it and check the Response itself. Only searchString is taken from the filter.
     */
    fun searchCustomersAsync(searchFilter: CustomerFilters): Deferred<Response<OrchestrationResponse<CustomerData>>> =
        orchestrationService.getCustomerSearchAsync(settings.dealerId, searchFilter.searchString, settings.userId)
}
