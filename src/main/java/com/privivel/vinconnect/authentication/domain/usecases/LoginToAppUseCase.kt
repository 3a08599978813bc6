/*
 * Completes login from an access token. It resolves the VIN user, fetches that user's
 * configuration and builds a UserDealerContext from permissions, feature items, legacy auth and
 * the isCrwDealCentralEnabled flag. It then stores the enriched credential and syncs the legacy
 * preferences and permissions. The steps run in order, and any failure returns at once as a
 * failure Result, so later steps never run.
 */
package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.crm_authentication.domain.model.UserDealerContext
import com.privivel.crm_authentication.exceptions.CredentialException
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository
import com.privivel.vinconnect.authentication.data.toDomainFeatureItemList
import com.privivel.vinconnect.authentication.data.toGranularPermissionList
import com.privivel.vinconnect.authentication.data.toLegacyUserAuth
import com.privivel.vinconnect.authentication.domain.toLoginResponse
import javax.inject.Inject

class LoginToAppUseCase @Inject constructor(
    private val credentialRepository: CredentialRepository,
    private val updateUserSharedPreferencesUseCase: UpdateUserSharedPreferencesUseCase,
    private val updateUserPermissionsUseCase: UpdateUserPermissionsUseCase,
    private val extractDealListValueUseCase: ExtractDealListValueUseCase,
) {
    suspend operator fun invoke(userCredential: UserCredential): Result<UserCredential> {
        val apiToken = userCredential.userSession.accessToken
        val userAuth = credentialRepository.getVinUserFromSso(apiToken).getOrElse {
            return Result.failure(it)
        }
        // Missing ids fall back to 0, so the configuration request is still sent; for example, a
        // user with no dealerId is queried with dealerId = 0.
        val userId = userAuth.userId ?: 0L
        val dealerId = userAuth.dealerId ?: 0L
        val response = credentialRepository.getUserConfiguration(
            jwt = apiToken,
            userId = userId,
            dealerId = dealerId,
            principal = "privivel"
        ).getOrElse { return Result.failure(it) }

        // Absent permission or feature sections become empty lists rather than failing the login.
        val userPermissions = response.userPermissions?.toGranularPermissionList()
            ?: emptyList()
        val features = response.dealerConfiguration?.featureItems?.toDomainFeatureItemList()
            ?: emptyList()
        // This passes the raw dealerId, which may be null, not the 0 fallback, so a missing dealer
        // matches only a dealership without a numeric vinDealerId.
        val isCrwDealList =
            extractDealListValueUseCase(
                userAuth.dealerId, response
            ).getOrElse { return Result.failure(it) }
        val userContext = UserDealerContext(
            dealerId = userAuth.dealerId ?: 0L,
            permissions = userPermissions,
            featureItems = features,
            legacyUserAuth = userAuth.toLegacyUserAuth(),
            isCrwDealCentralEnabled = isCrwDealList
        )
        // copy keeps the session and the other fields and replaces only the dealer context.
        val updatedUserCredential = userCredential.copy(
            currentDealerContext = userContext
        )

        // Storing comes before the sync below. If legacyUserAuth or its toLoginResponse result is
        // null, the call returns NoCredentialException after this store.
        credentialRepository.storeCredentials(updatedUserCredential)
        // After storing, sync the legacy preferences and the user permissions
        updatedUserCredential.legacyUserAuth?.let { userAuth ->
            userAuth.toLoginResponse()?.let { loginResponse ->
                updateUserSharedPreferencesUseCase.invoke(loginResponse)
                // Preferences are written first, so a failed permissions update returns its
                // failure after the preferences have already changed.
                updateUserPermissionsUseCase.invoke(updatedUserCredential).getOrElse { failure ->
                    return Result.failure(failure)
                }
            } ?: return Result.failure(CredentialException.NoCredentialException())
        } ?: return Result.failure(CredentialException.NoCredentialException())
        // The returned credential is the one passed to storeCredentials and carries the new dealer
        // context.
        return Result.success(updatedUserCredential)
    }
}
