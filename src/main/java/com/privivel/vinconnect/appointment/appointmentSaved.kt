/*
 * Handles the result of saving an appointment. Success calls onAppointmentSaved, and a failure is
 * reported only while the activity is valid.
 */
package com.privivel.vinconnect.appointment

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError

import org.greenrobot.eventbus.EventBus

internal fun AppointmentDetailsFragment.appointmentSaved(result: RetrofitStatus<OrchestrationResponse<String>>) {
    if (result.isSuccess) {
        onAppointmentSaved()
    } else if (isActivityValid()) {
        // An exception is broadcast as a connectivity event. Otherwise the server's message, code
        // and request URL are shown, and requireContext throws if the fragment is detached.
        if (result.exception != null) {
            EventBus.getDefault().post(NetworkConnectivityEvent(result.exception))
        } else {
            requireContext().showNetworkError(
                getScreenName(),
                result.errorMessage,
                result.errorCode,
                requestUrl = result.requestUrl
            )
        }
    }
}
