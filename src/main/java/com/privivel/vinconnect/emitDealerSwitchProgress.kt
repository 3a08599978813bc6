package com.privivel.vinconnect

import com.privivel.vinconnect.authentication.presentation.AppEvent
import com.privivel.vinconnect.authentication.presentation.AppEventFlow
import com.privivel.vinconnect.util.AuthenticationProgressEvent

/**
 * Emits an authorization change carrying the dealer switch progress message, so a progress indicator is shown
 * while the dealer is being switched.
 */
suspend fun emitDealerSwitchProgress() {
    // The message resource is what distinguishes this progress event from the default one emitted
    // once the switch completes.
    AppEventFlow.emitEvent(
        AppEvent.AuthorizationChange(
            AuthenticationProgressEvent(
                R.string.progress_dealer_switch
            )
        )
    )
}
