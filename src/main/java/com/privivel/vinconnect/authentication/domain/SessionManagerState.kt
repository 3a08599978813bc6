/*
 * Defines the states a session can report: initial, success carrying the current dealer context,
 * or an error wrapping a credential failure.
 */
package com.privivel.vinconnect.authentication.domain

import com.privivel.crm_authentication.domain.model.UserDealerContext
import com.privivel.crm_authentication.exceptions.CredentialException

sealed class SessionManagerState {
    object InitialState : SessionManagerState()
    data class Success(val userDealerContext: UserDealerContext) : SessionManagerState()
    data class Error(val error: CredentialException) : SessionManagerState()
}
