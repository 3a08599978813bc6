/*
 * Wraps DashboardService so the dashboard screens can fetch leads, email and call activity,
 * showroom sales and visits, and appointments for a given period. The service is built once during
 * construction and rebuilt whenever updatedServerUrlEnvironment is called through
 * RepositoryUpdateListener. Later calls then go to the server of the current environment. Each
 * fetch method picks an endpoint, starts the request, and passes the resulting Deferred to
 * NetworkRepository.safeRetrofitCall, returning its RetrofitStatus. The methods that dispatch on
 * DashboardListType accept only some of its values and throw for the rest.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.appointment.model.AppointmentListItem
import com.privivel.vinconnect.appointment.model.AppointmentSalespersonList
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.dashboard.models.DashboardEmailPhoneListItem
import com.privivel.vinconnect.dashboard.models.DashboardLeadListItem
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.models.DashboardSoldListItem
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.net.DataListResult
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import timber.log.Timber
import java.util.Locale

class DashboardRepo(val settings: SharedPreferencesSettings, val serverUrlRepo: ServerUrlRepo) : RepositoryUpdateListener {
    /**
     * This is lateinit because it is assigned by updatedServerUrlEnvironment, not at its
     * declaration. The init block guarantees it is set before any fetch method can run.
     */
    private lateinit var dashboardService: DashboardService

    init {
        // This has to happen at construction. Otherwise the first fetch would read the unassigned
        // lateinit field and throw UninitializedPropertyAccessException.
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    /**
     * This replaces the whole service object, so only requests started after this call use the new
     * environment. The base URL comes from the current environment's orchestrationUrl, and each
     * endpoint's path comes from the annotations in DashboardService.
     */
    override fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings) {
        dashboardService = RetrofitServiceBuilder().createOAuthRetrofitService(
            serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
            DashboardService::class.java
        )
    }

    /**
     * The type chooses the lead endpoint, and period is passed on unchanged as a query value. For
     * example, WALK_IN with period 7 requests GetLeads/Walkin?period=7. Any other type, including
     * PHONE_IN, is logged and then throws IllegalStateException before any request is made, so the
     * error reaches the caller as an exception, not as a RetrofitStatus.
     */
    suspend fun leadsAsync(type: DashboardListType, period: Int): RetrofitStatus<DataListResult<DashboardLeadListItem>> {
        return when (type) {
            DashboardListType.INTERNET -> {
                // The service call creates the Deferred request first, and safeRetrofitCall then
                // receives it to await.
                NetworkRepository.safeRetrofitCall(dashboardService.getInternetLeadsAsync(period))
            }
            DashboardListType.PHONE -> {
                NetworkRepository.safeRetrofitCall(dashboardService.getPhoneLeadsAsync(period))
            }
            DashboardListType.WALK_IN -> {
                NetworkRepository.safeRetrofitCall(dashboardService.getWalkinLeadsAsync(period))
            }
            else -> {
                Timber.e("Bad lead type sent $type lead dashboard type. Must be Internet, Phone or Walk In")
                throw IllegalStateException("Bad lead type sent $type lead dashboard type. Must be Internet, Phone or Walk In")
            }
        }
    }

    /**
     * Accepts only EMAIL_IN, EMAIL_OUT and EMAIL_READ, each mapped to its own activity endpoint.
     * Any other type throws IllegalStateException before a request starts.
     */
    suspend fun emailsAsync(type: DashboardListType, period: Int): RetrofitStatus<DataListResult<DashboardEmailPhoneListItem>> {
        return when (type) {
            DashboardListType.EMAIL_IN -> {
                NetworkRepository.safeRetrofitCall(dashboardService.getInboundEmailsAsync(period))
            }
            DashboardListType.EMAIL_OUT -> {
                NetworkRepository.safeRetrofitCall(dashboardService.getOutboundEmailsAsync(period))
            }
            DashboardListType.EMAIL_READ -> {
                NetworkRepository.safeRetrofitCall(dashboardService.getReadEmailsAsync(period))
            }
            else -> {
                Timber.e("Bad email type sent $type email dashboard type. Must be Email In, Out or Read")
                throw IllegalStateException("Bad email type sent $type email dashboard type. Must be Email In, Out or Read")
            }
        }
    }

    /**
     * Accepts only PHONE_IN and PHONE_OUT. PHONE belongs to leadsAsync, so passing it here throws
     * IllegalStateException. Both endpoints return the same item type that the email lists use.
     */
    suspend fun callsAsync(type: DashboardListType, period: Int): RetrofitStatus<DataListResult<DashboardEmailPhoneListItem>> {
        return when (type) {
            DashboardListType.PHONE_IN -> {
                NetworkRepository.safeRetrofitCall(dashboardService.getInboundCallsAsync(period))
            }
            DashboardListType.PHONE_OUT -> {
                NetworkRepository.safeRetrofitCall(dashboardService.getOutboundCallsAsync(period))
            }
            else -> {
                Timber.e("Bad call type sent $type email dashboard type. Must be Phone In or Out")
                throw IllegalStateException("Bad call type sent $type email dashboard type. Must be Phone In or Out")
            }
        }
    }

    /**
     * Has no type to dispatch on, so unlike the lead, email and call methods it never throws here.
     */
    suspend fun soldAsync(period: Int): RetrofitStatus<DataListResult<DashboardSoldListItem>> {
        return NetworkRepository.safeRetrofitCall(dashboardService.getShowroomSoldAsync(period))
    }

    suspend fun visitsAsync(period: Int): RetrofitStatus<DataListResult<DashboardVisitsListItem>> {
        return NetworkRepository.safeRetrofitCall(dashboardService.getShowroomVisitsAsync(period))
    }

    /**
     * The type is lowercased with the default locale before it fills the path segment. For
     * example, "Upcoming" becomes GetAppointments/upcoming?period=30 for period 30.
     */
    suspend fun appointmentsAsync(appointmentType: String, period: Int): RetrofitStatus<DataListResult<AppointmentListItem>> {
        return NetworkRepository.safeRetrofitCall(dashboardService.getAppointmentsAsync(appointmentType.lowercase(Locale.getDefault()), period))
    }

    /**
     * Calls a different endpoint from appointmentsAsync. It returns a single DataResult holding a
     * salesperson list, not a DataListResult of items.
     */
    suspend fun appointmentsNoTypeAsync(period: Int): RetrofitStatus<DataResult<AppointmentSalespersonList>> {
        return NetworkRepository.safeRetrofitCall(dashboardService.getAppointmentsNoTypeAsync(period))
    }
}
