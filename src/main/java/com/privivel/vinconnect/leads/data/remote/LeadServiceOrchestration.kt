/*
 * Declares the Retrofit endpoints for leads on the mobile orchestration API. Every call is a
 * suspend function returning the raw Response around an OrchestrationResponse payload, so callers
 * check HTTP status and body themselves. Calls about one lead put its id in the URL path.
 */
package com.privivel.vinconnect.leads.data.remote

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.leads.data.remote.model.CreateLeadRequest
import com.privivel.vinconnect.leads.data.remote.model.CreateLeadResponse
import com.privivel.vinconnect.leads.data.remote.model.CustomerLeadBatchResponse
import com.privivel.vinconnect.leads.data.remote.model.GetLeadSourcesResponse
import com.privivel.vinconnect.leads.data.remote.model.LeadResponse
import com.privivel.vinconnect.leads.data.remote.model.LeadsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LeadServiceOrchestration {
    companion object {
        /**
         * Every path below starts with this prefix; as a compile-time constant it can appear
         * inside annotation strings.
         */
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }

    @POST("$BASE_ORCHESTRATION_PATH/Leads")
    suspend fun createLead(@Body leadRequest: CreateLeadRequest): Response<OrchestrationResponse<CreateLeadResponse>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so contactId, sortedBy and limit
     * are optional filters, while dealerId is always sent.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Leads")
    suspend fun getLeads(
        @Query("dealerId") dealerId: Long,
        @Query("contactId") contactId: Long?,
        @Query("sortedBy") sortedBy: String?,
        @Query("limit") limit: Long?
    ): Response<OrchestrationResponse<LeadsResponse>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Sources")
    suspend fun getLeadSources(@Query("dealerId") dealerId: Long): Response<OrchestrationResponse<GetLeadSourcesResponse>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}")
    suspend fun getLeadDetail(@Path("leadId") leadId: Long): Response<OrchestrationResponse<LeadResponse>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/Vehicles/Interest")
    suspend fun getLeadVehicles(@Path("leadId") leadId: Long): Response<OrchestrationResponse<GetVehiclesOfInterestResponse>>

    /**
     * All customer ids go in one query value, so the caller must format them into a single string
     * first.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Leads/Customers/Batch")
    suspend fun getCustomerLeadBatchAsync(@Query("customerIds") customerIds: String): Response<OrchestrationResponse<CustomerLeadBatchResponse>>

    /**
     * This uses the same path as getLeadVehicles, but POST adds vehicles instead of reading them.
     */
    @POST("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/Vehicles/Interest")
    suspend fun postVehicleOfInterest(
        @Body body: PostVehicleOfInterestRequest,
        @Path("leadId") leadId: Long
    ): Response<OrchestrationResponse<PostVehicleOfInterestResponse>>

    /**
     * This one PATCH endpoint serves the co-buyer, trades and vehicles-of-interest updates, and
     * each fills a different field of the request.
     */
    @PATCH("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}")
    suspend fun updateLead(@Body body: UpdateLeadRequest, @Path("leadId") leadId: Long): Response<OrchestrationResponse<UpdateLeadResponse>>
}
