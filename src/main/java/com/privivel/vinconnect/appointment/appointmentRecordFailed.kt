/*
 * Handles a failed appointment fetch. An exception is posted as a network connectivity event on
 * the default EventBus. Otherwise the error is shown with the screen name, message, code and
 * request URL.
 */
package com.privivel.vinconnect.appointment

import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError

import org.greenrobot.eventbus.EventBus

internal fun AppointmentDetailsFragment.appointmentRecordFailed(result: RetrofitStatus<OrchestrationResponse<RemoteAppointment>>) {
    if (result.exception != null) {
        EventBus.getDefault().post(NetworkConnectivityEvent(result.exception))
    } else {
        // When the fragment is detached, context is null and ?. skips showing the error.
        context?.showNetworkError(
            getScreenName(),
            result.errorMessage,
            result.errorCode,
            requestUrl = result.requestUrl
        )
    }
}
