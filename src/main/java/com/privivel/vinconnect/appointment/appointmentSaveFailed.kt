/*
 * A successful result still counts as a completed save. On failure, if the activity is valid, an
 * alert shows the error code and the message formatted for a dialog.
 */
package com.privivel.vinconnect.appointment

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.networkErrorToDialogMessage

internal fun AppointmentDetailsFragment.appointmentSaveFailed(result: RetrofitStatus<OrchestrationResponse<String>>) {
    if (result.isSuccess) {
        onAppointmentSaved()
    } else if (isActivityValid()) {
        showAlertError(
            result.errorCode,
            networkErrorToDialogMessage(result.errorMessage)
        )
    }
}
