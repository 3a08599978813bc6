/*
 * Returns the stored credentials as a UserCredential and keeps a repository failure as it is.
 */
package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository
import javax.inject.Inject

class GetUserCredentialsUseCase @Inject constructor(
    private val repository: CredentialRepository
) {
    suspend operator fun invoke(): Result<UserCredential> {
        // Result.map does not catch, so a failed cast throws instead of becoming a failure.
        return repository.getCredentials().map { it as UserCredential }
    }
}
