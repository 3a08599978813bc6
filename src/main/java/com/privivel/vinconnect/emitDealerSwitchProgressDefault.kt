package com.privivel.vinconnect

import com.privivel.vinconnect.authentication.presentation.AppEvent
import com.privivel.vinconnect.authentication.presentation.AppEventFlow
import com.privivel.vinconnect.util.AuthenticationProgressEvent

/**
 * Emits an authorization change with the default progress event, signalling that the dealer switch is done.
 */
suspend fun emitDealerSwitchProgressDefault() {
    // With no message, this event ends the dealer switch progress state started by
    // emitDealerSwitchProgress.
    AppEventFlow.emitEvent(
        AppEvent.AuthorizationChange(
            AuthenticationProgressEvent()
        )
    )
}
