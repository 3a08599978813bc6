package com.privivel.vinconnect.dashboard.showroom.dataAccess.service

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.models.ShowroomRequest
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomDTO
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomVisitConfigurationResponse
import com.privivel.vinconnect.leads.showroom.StartShowroomResult
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call returns a Deferred, so the caller must await it inside a coroutine; the Response
 * wrapper lets callers inspect HTTP status before reading the body.
 */
interface ShowroomService {

    /**
     * Requests the visit configuration information from the backend.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Showroom/Visit/Configuration")
    fun getShowroomVisitsConfigurationAsync(@Query("dealerId") dealerId: Long): Deferred<Response<OrchestrationResponse<ShowroomVisitConfigurationResponse>>>

    /**
     * Requests the visit information from backend for the specified visit id.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Showroom/Visit/Id/{visitId}")
    fun getShowroomVisitByIdAsync(@Path("visitId") visitId: Long): Deferred<Response<OrchestrationResponse<ShowroomDTO>>>

    /**
     * Send Showroom Visit to API
     */
    @POST("$BASE_ORCHESTRATION_PATH/Showroom/Visit/Create")
    fun postStartShowroomVisitAsync(@Body showroomInfo: ShowroomRequest) : Deferred<Response<StartShowroomResult>>

    /**
     * Updates the visit information
     *
     * @param visitId Uniquely identifies the visit to update
     * @param dealerId Uniquely identifies the requesting dealership
     * @param showroomRequest New information to update value with
     */
    @PATCH("$BASE_ORCHESTRATION_PATH/Showroom/Visit/Id/{visitId}")
    fun updateShowroomVisitByIdAsync(@Path("visitId") visitId: Long, @Query("dealerId") dealerId: Long, @Body showroomRequest: ShowroomDTO): Deferred<Response<OrchestrationResponse<ResultStatusCode>>>

    /**
     * Every endpoint path is prefixed with this base, so changing it moves all four showroom calls
     * together.
     */
    companion object {
        // A compile-time constant is required here because annotation arguments such as the @GET
        // paths can only use constant expressions.
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }
}
