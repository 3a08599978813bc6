package com.privivel.vinconnect.calls.presentation

import com.privivel.vinconnect.util.SnackBarUtils

/**
 * Without a provider name the phone is called directly, otherwise a support error for the provider is shown
 */
internal suspend fun CallDetailsFragment.handleProviderCallFailure() {
    SnackBarUtils.dismiss(snackbar)
    // A null or blank provider name falls back to dialing the phone directly instead of showing a
    // provider error.
    if (settings.permissions.providerName.isNullOrBlank()) {
        onCallPhone()
        return
    }
    showSupportError(settings.permissions.providerName)
}
