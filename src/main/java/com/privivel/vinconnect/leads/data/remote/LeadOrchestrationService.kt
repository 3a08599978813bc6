/*
 * Declares the Retrofit endpoints for leads on the mobile orchestration API: creating, listing,
 * reading and patching leads, and fetching sources, buckets and customer lead batches. It also
 * posts and reads a lead's vehicles of interest and loads a user's sales assignments. Each call is
 * a suspend function returning Retrofit's Response around an OrchestrationResponse envelope, so
 * HTTP error statuses come back as values the caller must check rather than as exceptions.
 */
package com.privivel.vinconnect.leads.data.remote

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.leads.data.remote.model.CreateLeadRequest
import com.privivel.vinconnect.leads.data.remote.model.CreateLeadResponse
import com.privivel.vinconnect.leads.data.remote.model.CustomerLeadBatchResponse
import com.privivel.vinconnect.leads.data.remote.model.GetLeadBucketResponse
import com.privivel.vinconnect.leads.data.remote.model.GetLeadSourcesResponse
import com.privivel.vinconnect.leads.data.remote.model.LeadResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LeadOrchestrationService {
    /**
     * The path is written out literally rather than built from BASE_ORCHESTRATION_PATH, so
     * changing that constant does not move this route.
     */
    @POST("/Vin.Api.Mobile.Orchestration/Leads")
    suspend fun createLead(
        @Body leadRequest: CreateLeadRequest
    ): Response<OrchestrationResponse<CreateLeadResponse>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads")
    suspend fun getLeadCollection(
        @Query("startQueryDateTime") startQueryDateTime: String?,
        @Query("dealerId") dealerId: Long,
        @Query("contactId") contactId: Long?,
        @Query("leadStatusType") leadStatusType: String?,
        @Query("sortBy") sortBy: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("limit") limit: Int
    ): Response<OrchestrationResponse<GetLeadCollectionResponse>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}")
    suspend fun getLeadDetail(
        @Path("leadId") leadId: Long
    ): Response<OrchestrationResponse<LeadResponse>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Sources")
    suspend fun getLeadSources(
        @Query("dealerId") dealerId: Long
    ): Response<OrchestrationResponse<GetLeadSourcesResponse>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Bucket")
    suspend fun getLeadsBuckets(
        @Query("dealerId") dealerId: Long,
    ): Response<OrchestrationResponse<GetLeadBucketResponse>>

    /**
     * Same path as getLeadDetail; only the PATCH method and the request body distinguish the
     * update.
     */
    @PATCH("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}")
    suspend fun updateLead(
        @Body body: UpdateLeadRequest,
        @Path("leadId") leadId: Long
    ): Response<OrchestrationResponse<UpdateLeadResponse>>

    /**
     * All customer ids travel in this one string query value, so the caller decides how they are
     * joined.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Leads/Customers/Batch")
    suspend fun getCustomerLeadBatchAsync(
        @Query("customerIds") customerIds: String,
    ): Response<OrchestrationResponse<CustomerLeadBatchResponse>>

    @POST("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/Vehicles/Interest")
    suspend fun postVehicleOfInterest(
        @Body body: PostVehicleOfInterestRequest,
        @Path("leadId") leadId: Long,
    ): Response<OrchestrationResponse<PostVehicleOfInterestResponse>>

    @GET("$BASE_ORCHESTRATION_PATH/Leads/Id/{leadId}/Vehicles/Interest")
    suspend fun getLeadVehicles(
        @Path("leadId") leadId: Long
    ): Response<OrchestrationResponse<GetVehiclesOfInterestResponse>>

    /**
     * The query key is "dealerIds" but only one dealer id is sent; the result type is the same one
     * getLeadCollection returns.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Assignment/User/{userId}/SalesAssignments")
    suspend fun getSalesAssignment(
        @Path("userId") userId: Long,
        @Query("dealerIds") dealerId: Long
    ): Response<OrchestrationResponse<GetLeadCollectionResponse>>

    companion object {
        // Must stay a compile-time const because annotation arguments interpolate it.
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }
}
