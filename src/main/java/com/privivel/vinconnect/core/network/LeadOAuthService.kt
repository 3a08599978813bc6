/*
 * Declares the Retrofit endpoints for leads, trade-in vehicles, lead notes and deal exchanges, all
 * rooted under BASE_ORCHESTRATION_PATH and resolved against whatever base URL the service instance
 * is built with. Each method only describes a request; calling it yields a Deferred whose Response
 * the caller awaits and unwraps. Most responses are wrapped in OrchestrationResponse, while the
 * lead-note fetch and the PushToVAuto post use DataResult, so callers must unwrap those two
 * differently.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.VAutoDealer
import com.privivel.vinconnect.core.models.DealExchangeRequest
import com.privivel.vinconnect.core.models.FindOrCreateDealExchangeResponse
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.leads.leaddetail.model.PutLeadStatusRequest
import com.privivel.vinconnect.leads.leaddetail.model.PutLeadStatusResult
import com.privivel.vinconnect.leads.models.CustomerLeadBatchResult
import com.privivel.vinconnect.leads.models.LeadDealExchangeInformationResponse
import com.privivel.vinconnect.leads.models.PostLeadNoteRequest
import com.privivel.vinconnect.leads.models.TradeInCreation
import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.tradein.data.model.TradeInCreationResponse
import com.privivel.vinconnect.leads.tradein.data.model.TradeInLeadVehiclesResponse
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LeadOAuthService {

    @POST("$BASE_ORCHESTRATION_PATH/Leads/Vehicles/TradeIn")
    fun createLeadTradeInAsync(@Body tradeInCreation: TradeInCreation) : Deferred<Response<OrchestrationResponse<TradeInCreationResponse>>>

    /**
     * The message id fills the path segment and the type goes in the messageTypeId query, so a
     * type of 2 gives a request ending in /Leads/GetLeadNote/{id}?messageTypeId=2.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Leads/GetLeadNote/{autoLeadMessageId}")
    fun getAutoLeadMessagesAsync(
        @Path("autoLeadMessageId") autoLeadMessageId: String,
        @Query("messageTypeId") leadMessageTypeId: Int
    ): Deferred<Response<DataResult<String>>>

    /**
     * All customer ids travel in one customerIds query value, so the caller must join them into a
     * single string before calling; Retrofit URL-encodes that value.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Leads/Customers/Batch")
    fun getCustomerLeadsBatchAsync(@Query("customerIds") customerIds: String): Deferred<Response<OrchestrationResponse<CustomerLeadBatchResult>>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/DealExchange")
    fun getLeadDealExchangeInfoAsync(
        @Path(value = "leadId") leadId: Long,
        @Query(value = "dealerId") dealerId: Long
    ): Deferred<Response<OrchestrationResponse<LeadDealExchangeInformationResponse>>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}")
    fun getLeadDetailAsync(@Path(value = "leadId") leadId: Long): Deferred<Response<OrchestrationResponse<LeadInfo>>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/Vehicles/TradeIn")
    fun getLeadTradeInVehiclesAsync(@Path(value = "leadId") leadId : Long): Deferred<Response<OrchestrationResponse<TradeInLeadVehiclesResponse>>>

    /**
     * Shares its URL and body with postValidateDealExchangeAsync, but this call sends no validate
     * parameter at all.
     */
    @POST("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/DealExchange")
    fun postDealExchangeFindOrCreateAsync(@Path(value = "leadId") leadId: Long, @Body requestBody: DealExchangeRequest?): Deferred<Response<OrchestrationResponse<FindOrCreateDealExchangeResponse>>>

    @POST("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/Note")
    fun postLeadNoteAsync(@Path(value = "leadId") leadId: Long, @Body postLeadNoteRequest: PostLeadNoteRequest?): Deferred<Response<OrchestrationResponse<ResultStatusCode?>>>

    @POST("$BASE_ORCHESTRATION_PATH/Leads/PushToVAuto")
    fun postVAutoAsync(@Body vAutoDealer: VAutoDealer?): Deferred<Response<DataResult<Boolean>>>

    /**
     * Same POST as the find-or-create call with the validate flag appended, so lead 42 with true
     * gives /Leads/Id/42/DealExchange?validate=true.
     */
    @POST("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/DealExchange")
    fun postValidateDealExchangeAsync(@Path(value = "leadId") leadId: Long, @Body requestBody: DealExchangeRequest?, @Query(value = "validate") validate: Boolean): Deferred<Response<OrchestrationResponse<FindOrCreateDealExchangeResponse>>>

    /**
     * The status string becomes a path segment of its own, so leadId 42 with status "Sold" sends
     * the PUT to /Leads/Id/42/Sold.
     */
    @PUT("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/{status}")
    fun putLeadStatusAsync(@Path(value = "leadId") leadId: Long, @Path(value = "status") status: String, @Body requestBody: PutLeadStatusRequest): Deferred<Response<OrchestrationResponse<PutLeadStatusResult>>>

    /**
     * The path id here is the trade-in vehicle's own id, not a lead id, even though the parameter
     * is named tradeIn.
     */
    @PUT("$BASE_ORCHESTRATION_PATH/Leads/Vehicles/Id/{leadTradeInVehicleId}/TradeIn")
    fun updateLeadTradeInAsync(
        @Path("leadTradeInVehicleId") tradeIn: Long,
        @Body tradeInSpecs: TradeInSpecs
    ): Deferred<Response<OrchestrationResponse<ResultStatusCode>>>

    companion object {
        // Prefix shared by every endpoint above; NotificationService declares the same value
        // separately, so changing one does not change the other.
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }
}
