package com.privivel.vinconnect.calls.presentation

import com.privivel.vinconnect.calls.model.CallRecord

/**
 * Reloads the options menu and handles a call that was just logged
 */
internal suspend fun CallDetailsFragment.notifyCallSaved(callRecord: CallRecord) {
    // The menu is reloaded before the logged call is handled.
    reloadOptionsMenu()
    onCallLogged(callRecord)
}
