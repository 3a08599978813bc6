package com.privivel.vinconnect.calls.presentation

import com.privivel.vinconnect.util.SnackBarUtils

/**
 * Shows a support error when placing a call via VCT failed
 */
internal suspend fun CallDetailsFragment.showVctCallFailure() {
    SnackBarUtils.dismiss(snackbar)
    // The provider label is fixed rather than taken from settings, unlike the provider path.
    showSupportError("VCT")
}
