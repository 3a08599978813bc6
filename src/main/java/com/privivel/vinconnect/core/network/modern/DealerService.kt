/*
 * Declares the Retrofit contract for dealer-level orchestration calls: active CRM users, reading
 * and updating dealer configuration, deal-exchange settings, writing sales assignments and
 * reassigning a sales rep. Every endpoint returns a Deferred Response. All except the reassignment
 * wrap the body in OrchestrationResponse, and the reassignment yields a GeneralResponse. The
 * interface carries its own copy of the orchestration prefix, with the same value as
 * NetworkClient's, so these URLs line up with AssignmentClient's.
 */
package com.privivel.vinconnect.core.network.modern

import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.info.data.remote.model.DealerDealExchangeConfigurationResponse
import com.privivel.vinconnect.customers.model.ChangeSalesRepRequest
import com.privivel.vinconnect.leads.repository.PutSalesAssignmentRequest
import com.privivel.vinconnect.repositories.dealer.DealerConfiguration
import com.privivel.vinconnect.repositories.dealer.PutDealerConfigurationRequest
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DealerService {
    @GET(BASE_ORCHESTRATION_PATH + "/Dealer/Users/Active")
    fun getCrmUsersAsync(
        @Query("dealerId") dealerUserRequest: Long
    ): Deferred<Response<OrchestrationResponse<List<CrmUser>>>>

    /**
     * dealerIds is sent as one string, so the caller encodes any group of dealers before this
     * call, and the response is a list of configurations.
     */
    @GET(BASE_ORCHESTRATION_PATH + "/Dealer/Configuration")
    fun getDealerConfigurationAsync(
        @Query("dealerIds") dealerIds: String
    ): Deferred<Response<OrchestrationResponse<List<DealerConfiguration>>>>

    @GET(BASE_ORCHESTRATION_PATH + "/Dealer/Configuration/id/{dealerId}/DealExchange")
    fun getDealerDealExchangeConfiguration(
        @Path("dealerId") dealerId: Long
    ): Deferred<Response<OrchestrationResponse<DealerDealExchangeConfigurationResponse>>>

    @PUT(BASE_ORCHESTRATION_PATH + "/Dealer/Configuration/id/{dealerId}")
    fun putDealerConfigurationAsync(
        @Path("dealerId") dealerId: Long,
        @Body putDealerConfigurationRequest: PutDealerConfigurationRequest
    ): Deferred<Response<OrchestrationResponse<ResultStatusCode>>>

    /**
     * This has the same route and body as AssignmentClient.putSalesAssignmentsAsync, so either
     * service can send this write.
     */
    @PUT(BASE_ORCHESTRATION_PATH + "/Assignment/Customer/{customerId}/SalesAssignments")
    fun putSalesAssignmentsAsync(
        @Path("customerId") customerId: Long,
        @Body salesRequest: PutSalesAssignmentRequest
    ): Deferred<Response<OrchestrationResponse<Boolean>>>

    @POST(BASE_ORCHESTRATION_PATH + "/Assignment/Customer/ChangeSalesRep")
    fun reassignSalesRepAsync(
        @Body changeSalesRepRequest: ChangeSalesRepRequest
    ): Deferred<Response<GeneralResponse>>

    /**
     * Supplies the value for the unqualified BASE_ORCHESTRATION_PATH used in this interface's
     * annotations.
     */
    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }
}
