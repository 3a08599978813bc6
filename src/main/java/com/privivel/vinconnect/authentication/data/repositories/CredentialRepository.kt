/*
 * Declares the suspend operations that store, read, refresh and clear the protected credential,
 * plus the remote calls that turn an SSO JWT into a user, fetch that user's configuration and
 * switch dealership, each reporting failure through a Result.
 */
package com.privivel.vinconnect.authentication.data.repositories

import com.privivel.crm_authentication.domain.model.ProtectedCredential
import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.vinconnect.authentication.data.remote.models.DealerSwitchResponse
import com.privivel.vinconnect.authentication.data.remote.models.UserAuth
import com.privivel.vinconnect.authentication.data.remote.models.UserConfigurationResponse

interface CredentialRepository {
    suspend fun storeCredentials(protectedCredential: ProtectedCredential): Result<Unit>
    suspend fun getCredentials(): Result<ProtectedCredential>
    /**
     * Takes the plain UserCredential and returns a new ProtectedCredential in its place.
     */
    suspend fun refreshCredentials(original:UserCredential): Result<ProtectedCredential>
    suspend fun clearCredentials(): Result<Unit>

    suspend fun getVinUserFromSso(jwt: String): Result<UserAuth>
    suspend fun getUserConfiguration(
        jwt: String,
        userId: Long,
        dealerId: Long,
        principal: String
    ): Result<UserConfigurationResponse>
    suspend fun switchDealership(dealerId: Long): Result<DealerSwitchResponse>
}
