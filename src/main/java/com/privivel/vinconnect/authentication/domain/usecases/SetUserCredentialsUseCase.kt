/*
 * Applies a new credential in order: its legacy login response goes into shared preferences, then
 * permissions and JWT claims are updated from the whole credential.
 */
package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.crm_authentication.exceptions.CredentialException
import com.privivel.vinconnect.authentication.domain.toLoginResponse
import javax.inject.Inject

class SetUserCredentialsUseCase @Inject internal constructor(
    private val updateUserPermissionsUseCase: UpdateUserPermissionsUseCase,
    private val updateUserSharedPreferencesUseCase: UpdateUserSharedPreferencesUseCase
) {
    operator fun invoke(userCredential: UserCredential): Result<Unit> {
        // set login settings
        (userCredential.legacyUserAuth?.toLoginResponse() ?: run {
            // With no legacy login, this non-local return leaves invoke before preferences or
            // permissions are touched.
            return Result.failure(CredentialException.NoCredentialException())
        })
            .apply(updateUserSharedPreferencesUseCase::invoke)

        // update permissions
        updateUserPermissionsUseCase(userCredential)

        return Result.success(Unit)
    }
}
