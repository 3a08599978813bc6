/*
 * Declares the Retrofit endpoints for appointments under one orchestration Sales path. Each method
 * returns a Deferred Response, which the repository hands to safeRetrofitCall.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.appointment.model.RemoteAppointmentCreatePatch
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.model.ListResult
import java.util.Date
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppointmentService {

    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration/Sales"
    }


    /**
     * Both list endpoints use this same path and differ only in whether userId is sent. The Date
     * values are turned into query text by the Retrofit instance's string converter, which is
     * toString by default.
     */
    @GET(BASE_ORCHESTRATION_PATH)
    fun getAppointmentListAsync(
            @Query("dealerId") dealerId: Long,
            @Query("userId") userId: Long,
            @Query("limit") limit: String,
            @Query("minDate") minDate: Date,
            @Query("maxDate") maxDate: Date

    ): Deferred<Response<OrchestrationResponse<ListResult<RemoteAppointment>>>>

    @GET(BASE_ORCHESTRATION_PATH)
    fun getAppointmentManagerListAsync(
        @Query("dealerId") dealerId: Long,
        @Query("limit") limit: String,
        @Query("minDate") minDate: Date,
        @Query("maxDate")  maxDate: Date
    ): Deferred<Response<OrchestrationResponse<ListResult<RemoteAppointment>>>>


    /**
     * The appointment id goes in the path and the dealer id in the query; the PATCH below uses the
     * same URL shape.
     */
    @GET("$BASE_ORCHESTRATION_PATH/id/{appointmentId}")
    fun getAppointmentDetailsAsync(
            @Path("appointmentId") appointmentId: Long,
            @Query("dealerId") dealerId: Long
    ): Deferred<Response<OrchestrationResponse<RemoteAppointment>>>


    /**
     * Only the body is sent, with no dealer or id parameters.
     */
    @POST(BASE_ORCHESTRATION_PATH)
    fun postCreateAppointmentAsync(@Body createAppointmentBody: RemoteAppointmentCreatePatch):
            Deferred<Response<OrchestrationResponse<String>>>

    @PATCH("$BASE_ORCHESTRATION_PATH/id/{appointmentId}")
    fun patchUpdateAppointmentAsync(
        @Path("appointmentId") appointmentId: Long,
        @Query("dealerId") dealerId: Long,
        @Body patchBody: RemoteAppointmentCreatePatch):
            Deferred<Response<OrchestrationResponse<String>>>


}
