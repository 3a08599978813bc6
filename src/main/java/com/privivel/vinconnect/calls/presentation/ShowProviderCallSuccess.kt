package com.privivel.vinconnect.calls.presentation

import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.ProviderCallInfo
import com.privivel.vinconnect.util.SnackBarUtils

/**
 * Shows a success message after a call was placed via the provider and logs the event
 */
internal suspend fun CallDetailsFragment.showProviderCallSuccess(callInfo: ProviderCallInfo) {
    SnackBarUtils.dismiss(snackbar)
    showSuccessMessage()
    // The logged number is the provider's fromNumber and may be null; customer and lead ids are
    // null when no call is loaded.
    logCallEvent(
        getString(R.string.log_call_success_provider),
        settings.permissions.providerName,
        callInfo.fromNumber,
        call?.customerId,
        call?.leadId,
    )
}
