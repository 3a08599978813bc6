/*
 * Keeps the signed-in user's credential in an in-memory holder backed by local storage, and wraps
 * remote calls for SSO lookup, dealership switching and user configuration. The holder loads from
 * local storage when it needs a credential and it has none, and refreshes through the remote
 * credential source, writing each refreshed credential back to local storage. Store and clear
 * update the holder before local storage. Each remote call becomes a Result carrying the
 * response's data field, and a null data field is turned into a failure.
 */
package com.privivel.vinconnect.authentication.data.repositories

import com.privivel.crm_authentication.domain.UserCredentialHolder
import com.privivel.crm_authentication.domain.UserCredentialHolderImpl
import com.privivel.crm_authentication.domain.model.ProtectedCredential
import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.crm_authentication.exceptions.CredentialException
import com.privivel.vinconnect.authentication.data.local.CredentialLocalDataSource
import com.privivel.vinconnect.authentication.data.remote.AuthenticationRemoteDataSource
import com.privivel.vinconnect.authentication.data.remote.CredentialRemoteDataSource
import com.privivel.vinconnect.authentication.data.remote.models.DealerSwitchResponse
import com.privivel.vinconnect.authentication.data.remote.models.UserAuth
import com.privivel.vinconnect.authentication.data.remote.models.UserConfigurationResponse

import javax.inject.Inject

class CredentialRepositoryImpl @Inject constructor(
    private val credentialLocalDataSource: CredentialLocalDataSource,
    private val credentialRemoteDataSource: CredentialRemoteDataSource,
    private val remoteAuthenticationDataSource: AuthenticationRemoteDataSource,
) : CredentialRepository {

    /**
     * Starts with no credential. The init action reads local storage and casts the value to
     * UserCredential. The refresh action calls refreshCredentials and stores a successful result
     * locally before handing it back, so the next init sees the refreshed value.
     */
    private val holder: UserCredentialHolder = UserCredentialHolderImpl(
        credential = null,
        initializeAction = {
            credentialLocalDataSource.getCredentials().fold(
                onSuccess = { Result.success(it as UserCredential) },
                onFailure = { Result.failure(it) }
            )
        },
        refreshAction = {credential ->
            refreshCredentials(credential as UserCredential).fold(
                onSuccess = {
                    credentialLocalDataSource.storeCredentials(it)
                    Result.success(it)
                },
                onFailure = { Result.failure(it) }
            )
        },
    )

    override suspend fun getCredentials(): Result<ProtectedCredential> = holder.getCredentials()

    override suspend fun storeCredentials(protectedCredential: ProtectedCredential): Result<Unit> {
        // The holder is updated first, so later reads get the new credential. The local store's
        // outcome is not checked, so this returns success whatever storage reports.
        holder.setCredentials(protectedCredential)
        credentialLocalDataSource.storeCredentials(protectedCredential)
        return Result.success(Unit)
    }

    override suspend fun clearCredentials(): Result<Unit> {
        // Memory is cleared even if the local clear then fails. The returned Result reflects only
        // the local clear.
        holder.clearCredentials()
        return credentialLocalDataSource.clearCredentials().fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun getVinUserFromSso(jwt: String): Result<UserAuth> {
        return remoteAuthenticationDataSource.getVinUserFromSso(jwt).fold(
            onSuccess = {
                val data = it.data
                if (data != null) {
                    Result.success(data)
                } else {
                    // The call itself succeeded but carried no data, which is reported as a plain
                    // Exception.
                    Result.failure(Exception("Failed to get user from SSO"))
                }
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Refreshes credentials through the remote credential data source.
     *
     * @param original The existing [UserCredential] that needs refreshing.
     * @return A [Result] containing a new [ProtectedCredential] if successful, or an error.
     */
    override suspend fun refreshCredentials(original: UserCredential): Result<ProtectedCredential>  {
        // The remote result is cast to UserCredential so the holder's refresh action can treat it
        // as one.
        return credentialRemoteDataSource.getCredentials(original).fold(
            onSuccess = { Result.success(it as UserCredential) },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun switchDealership(dealerId: Long): Result<DealerSwitchResponse> {
        // getOrElse returns from switchDealership straight away with the holder's failure, so no
        // remote call is made without a credential. Otherwise the session's access token becomes
        // the jwt.
        val credential = (getCredentials().getOrElse {
            return Result.failure(it)
        } as UserCredential).userSession

        return remoteAuthenticationDataSource.switchDealership(
            jwt = credential.accessToken,
            dealerId = dealerId,
        ).fold(
            onSuccess = {
                val data = it.data
                return if (data != null) {
                    // Because fold is inline, the return above exits switchDealership directly. A
                    // null data field becomes OtherCredentialException.
                    Result.success(data)
                } else {
                    Result.failure(CredentialException.OtherCredentialException("Failed to switch dealerships"))
                }
            },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun getUserConfiguration(
        jwt: String,
        userId: Long,
        dealerId: Long,
        principal: String,
    ): Result<UserConfigurationResponse> {
        // The holder is not consulted here, so the caller must supply the jwt and ids.
        return remoteAuthenticationDataSource.getUserConfiguration(
            jwt = jwt,
            userId = userId,
            dealerId = dealerId,
            principal = principal,
        ).fold(
            onSuccess = {
                val data = it.data
                if (data != null) {
                    Result.success(data)
                } else {
                    // A successful call with null data is reported as NoCredentialException.
                    Result.failure(CredentialException.NoCredentialException())
                }
            },
            onFailure = { Result.failure(it) }
        )
    }
}
