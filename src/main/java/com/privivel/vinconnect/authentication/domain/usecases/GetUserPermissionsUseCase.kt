/*
 * Loads the stored credentials and turns their permissions into Permission items with
 * toPermissions, returning the repository's failure unchanged when loading fails.
 */
package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository
import com.privivel.vinconnect.authentication.domain.toPermissions
import com.privivel.vinconnect.authentication.model.Permission
import javax.inject.Inject

class GetUserPermissionsUseCase @Inject constructor(
    private val credentialRepository: CredentialRepository
) {
    suspend operator fun invoke(): Result<List<Permission>> {
        val credentialResult = credentialRepository.getCredentials().getOrElse {
            return Result.failure(it) // return early on failure
        }
        // The cast expects a UserCredential, and any other stored type throws instead of producing
        // a failure Result.
        return Result.success((credentialResult as UserCredential).permissions.toPermissions())
    }
}
