/*
 * Loads the stored credentials and returns the session access token, passing any repository
 * failure straight through.
 */
package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository
import javax.inject.Inject

class GetAccessTokenUseCase @Inject constructor(
    private val repository: CredentialRepository
) {
    suspend operator fun invoke(): Result<String> {
        val creds = repository.getCredentials().getOrElse { return Result.failure(it) }
        // The cast throws if the stored value is not a UserCredential.
        return Result.success((creds as UserCredential).userSession.accessToken)
    }
}
