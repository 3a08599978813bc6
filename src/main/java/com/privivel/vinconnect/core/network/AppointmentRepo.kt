/*
 * Fetches, creates, updates and lists appointments through AppointmentService, wrapping each
 * deferred Retrofit call in safeRetrofitCall so callers get a RetrofitStatus. Most calls add the
 * dealer id, and the user list also adds the user id, read from settings at call time. The service
 * is built against the current environment's orchestration URL at construction and rebuilt
 * whenever updatedServerUrlEnvironment is called, so later calls reach the new server.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.appointment.model.AppointmentFilters
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.appointment.model.RemoteAppointmentCreatePatch
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository.Companion.safeRetrofitCall
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult

class AppointmentRepo(
        val settings: SharedPreferencesSettings,
        val serverUrlRepo: ServerUrlRepo
) : RepositoryUpdateListener {
    /**
     * appointmentService is lateinit, so it must be assigned here before any fetch method runs, or
     * the first access throws UninitializedPropertyAccessException.
     */
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }
    private lateinit var appointmentService: AppointmentService
    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        appointmentService = RetrofitServiceBuilder().createOAuthRetrofitService(
                baseUrl = serverUrlRepo.urlFromPath(
                        serverUrlRepo.currentEnv.orchestrationUrl,
                        ""
                ),
                serviceClass = AppointmentService::class.java
        )
    }

    suspend fun getAppointmentDetailsAsync(appointmentId: Long): RetrofitStatus<OrchestrationResponse<RemoteAppointment>> {

        // dealerId is read from settings on each call, so a dealer switch applies to the next
        // request.
        return safeRetrofitCall(appointmentService.getAppointmentDetailsAsync(appointmentId, settings.dealerId))
    }

    suspend fun createAppointmentAsync(
        appointmentRecord: RemoteAppointmentCreatePatch
    ): RetrofitStatus<OrchestrationResponse<String>> {

        // Unlike the other calls, no dealer id is added here; the record is posted exactly as
        // given.
        return safeRetrofitCall(appointmentService.postCreateAppointmentAsync(appointmentRecord))
    }

    suspend fun updateAppointmentAsync(
        appointmentRecord: RemoteAppointmentCreatePatch
    ): RetrofitStatus<OrchestrationResponse<String>> {

        // appointmentRecord.id!! throws NullPointerException before any request is made if the
        // record has no id.
        return safeRetrofitCall(
            appointmentService.patchUpdateAppointmentAsync(
                appointmentRecord.id!!,
                settings.dealerId,
                appointmentRecord
            )
        )
    }

    suspend fun getAppointmentListAsync(filter: AppointmentFilters): RetrofitStatus<OrchestrationResponse<ListResult<RemoteAppointment>>> {
        // The limit is fixed at "(1,400)", so the filter's page number and page size are ignored
        // for this list.
        val range = "(1,400)"

        return safeRetrofitCall(appointmentService.getAppointmentListAsync(settings.dealerId, settings.userId, range, filter.minDate, filter.maxDate))
    }

    suspend fun getManagerAppointmentListAsync(filter: AppointmentFilters): RetrofitStatus<OrchestrationResponse<ListResult<RemoteAppointment>>> {
        // For example, pageNumber 2 and pageSize 25 give "(2,25)"; this list sends no user id.
        val range = "(${(filter.pageNumber)},${filter.pageSize})"

        return safeRetrofitCall(appointmentService.getAppointmentManagerListAsync(settings.dealerId, range, filter.minDate, filter.maxDate))
    }
}
