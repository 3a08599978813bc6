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
        // The raw access token string is passed as the claims response. The claims come first:
        // updatePermissions reads the employee role they set.
        permissionManager.updateJWTClaims(
            jwt = userCredential.userSession.accessToken
        )
        permissionManager.updatePermissions(
            permissions = userCredential.permissions.toPermissions(),
        )
        // Permissions and JWT claims are already updated before this check, so a missing legacy
        // login returns NoCredentialException with them in place and no login response set.
        permissionManager.updateLoginResponse(
            loginResponse = userCredential.legacyUserAuth?.toLoginResponse() ?: run {
                return Result.failure(CredentialException.NoCredentialException())
            }
        )
        return Result.success(Unit)
    }
}
