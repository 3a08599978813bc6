package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.crm_authentication.exceptions.CredentialException
import com.privivel.vinconnect.authentication.domain.toLoginResponse
import com.privivel.vinconnect.authentication.domain.toPermissions
import com.privivel.vinconnect.core.PermissionManager
import javax.inject.Inject

class UpdateUserPermissionsUseCase @Inject internal constructor(
    private val permissionManager: PermissionManager
) {
    operator fun invoke(userCredential: UserCredential): Result<Unit> {
        permissionManager.updatePermissions(
            permissions = userCredential.permissions.toPermissions(),
        )
        // Permissions are already updated before this check, so a missing legacy login returns
        // NoCredentialException with new permissions in place and no login response or JWT claims
        // set.
        permissionManager.updateLoginResponse(
            loginResponse = userCredential.legacyUserAuth?.toLoginResponse() ?: run {
                return Result.failure(CredentialException.NoCredentialException())
            }
        )
        // The raw access token string is passed as the claims response.
        permissionManager.updateJWTClaims(
            jwt = userCredential.userSession.accessToken
        )
        return Result.success(Unit)
    }
}
