package com.privivel.vinconnect.calls.presentation

import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.VCTCallInfo
import com.privivel.vinconnect.util.SnackBarUtils

/**
 * Shows a success message after a call was placed via VCT and logs the event
 */
internal suspend fun CallDetailsFragment.showVctCallSuccess(callInfo: VCTCallInfo) {
    SnackBarUtils.dismiss(snackbar)
    showSuccessMessage()
    // The caller number is optional here, so the event may be logged with a null number.
    logCallEvent(
        getString(R.string.log_call_success_vct),
        settings.permissions.providerName,
        callInfo.caller?.number,
        call?.customerId,
        call?.leadId,
    )
}
