/*
 * Declares the Retrofit endpoints for showroom visits under the mobile orchestration API:
 * creating, reading, patching and completing a visit, plus fetching a note, a dealer's
 * configuration and a lead's vehicles of interest. Each method returns a Deferred that the caller
 * must await to get the Retrofit Response. Six of the seven wrap their body in
 * OrchestrationResponse. Path and query values come from the annotated Long parameters.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.usecase

import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.crm_storage.core.ResultStatusCode
import com.privivel.crm_storage.core.StandardItemsResponse
import com.privivel.crm_storage.leads.LeadVehicle
import com.privivel.crm_storage.showroom.PatchShowroomVisit
import com.privivel.crm_storage.showroom.PutCompleteShowroomVisit
import com.privivel.crm_storage.showroom.ShowroomVisitDetail
import com.privivel.vinconnect.core.models.ShowroomRequest
import com.privivel.vinconnect.core.network.modern.NetworkClient
import com.privivel.vinconnect.dashboard.showroom.domain.model.RoadToSaleConfigurationResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShowroomVisitClient  : NetworkClient {


    /**
     * Because the body is typed Unit, only the HTTP status of the Response shows whether the visit
     * was created.
     */
    @POST("/Vin.Api.Mobile.Orchestration/Showroom/Visit/Create")
    fun createShowroomVisitAsync(
        @Body showroomVisitRequest: ShowroomRequest
    ): Deferred<Response<Unit>>




    @GET("/Vin.Api.Mobile.Orchestration/Showroom/Visit/Id/{visitId}")
    fun getShowroomVisitDetailAsync(
        @Path("visitId") visitId: Long
    ): Deferred<Response<OrchestrationResponse<ShowroomVisitDetail>>>

    /**
     * The note is read from the Leads note endpoint by message id, with messageTypeId sent in the
     * query string, and its text arrives as a String.
     */
    @GET("/Vin.Api.Mobile.Orchestration/Leads/GetLeadNote/{messageId}")
    fun getShowroomVisitNoteAsync(
        @Path("messageId") messageId: Long,
        @Query("messageTypeId") messageTypeId: Long
    ): Deferred<Response<OrchestrationResponse<String>>>


    @GET("/Vin.Api.Mobile.Orchestration/Showroom/Visit/Configuration")
    fun getShowroomVisitsConfigurationAsync(
        @Query("dealerId") dealerId: Long
    ): Deferred<Response<OrchestrationResponse<RoadToSaleConfigurationResponse>>>


    @GET("/Vin.Api.Mobile.Orchestration/Leads/Id/{leadId}/Vehicles/Interest")
    fun getVehiclesOfInterestAsync(
        @Path("leadId") leadId: Long
    ): Deferred<Response<OrchestrationResponse<StandardItemsResponse<LeadVehicle>>>>


    /**
     * The visit id fills the path and dealerId goes in the query string, and the outcome comes
     * back as a ResultStatusCode inside OrchestrationResponse.
     */
    @PATCH("/Vin.Api.Mobile.Orchestration/Showroom/Visit/Id/{visitId}")
    fun patchShowroomVisitByIdAsync(
        @Path("visitId") visitId: Long,
        @Query("dealerId") dealerId: Long,
        @Body showroomRequest: PatchShowroomVisit
    ): Deferred<Response<OrchestrationResponse<ResultStatusCode>>>


    @PUT("/Vin.Api.Mobile.Orchestration/Showroom/Visit/Complete")
    fun putShowroomVisitCompleteAsync(
        @Body putShowroomRequest: PutCompleteShowroomVisit
    ): Deferred<Response<OrchestrationResponse<Boolean>>>
}
