/*
 * App-wide events: a starting state, an environment-name change, and a change in authentication
 * progress.
 */
package com.privivel.vinconnect.authentication.presentation

import com.privivel.vinconnect.util.AuthenticationProgressEvent

sealed class AppEvent {
    object InitialState : AppEvent()

    data class SharedPreferenceChanged(val newEnv: String) : AppEvent()

    data class AuthorizationChange(val progressEvent: AuthenticationProgressEvent) : AppEvent()
}
