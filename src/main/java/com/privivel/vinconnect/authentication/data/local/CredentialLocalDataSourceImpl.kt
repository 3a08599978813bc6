/*
 * Saves a credential to SecureCredentialStorage in two forms and reads it back. It stores the
 * whole credential as JSON and its value separately as the auth state. Reads prefer the JSON form
 * and fall back to rebuilding a credential from the stored AuthState. A read that fails in either
 * path wipes the storage and returns that failure. When both fields are empty, the read returns
 * NoCredentialException.
 */
package com.privivel.vinconnect.authentication.data.local

import com.privivel.crm_authentication.domain.model.ProtectedCredential
import com.privivel.crm_authentication.domain.model.UserCredential
import com.privivel.crm_authentication.exceptions.CredentialException
import com.privivel.vinconnect.authentication.data.toProtectedCredential
import com.privivel.vinconnect.core.impl.SecureCredentialStorage

import javax.inject.Inject

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import net.openid.appauth.AuthState

/**
 * Implementation of the credential local data source backed by [SecureCredentialStorage].
 */
class CredentialLocalDataSourceImpl @Inject constructor(
	private val secureCredentialStorage: SecureCredentialStorage,
) : CredentialLocalDataSource {
	override suspend fun getCredentials(): Result<ProtectedCredential> =
		when {
			// The JSON form is checked first, so the AuthState fallback is reached only when no
			// serialized credential exists.
			secureCredentialStorage.credentials.isNotEmpty() ->
				runCatching {
					val credentials = secureCredentialStorage.credentials
					Json.decodeFromString<UserCredential>(credentials)
				}.fold(
					onSuccess = { credential -> Result.success(credential) },
					onFailure = { failure ->
						secureCredentialStorage.clear()
						Result.failure(failure)
					},
				)

			// Falls back to the serialized AuthState when no serialized credential is stored
			secureCredentialStorage.authState.isNotEmpty() ->
				runCatching {
					val authState = AuthState.jsonDeserialize(secureCredentialStorage.authState)
					authState.toProtectedCredential()
				}.fold(
					onSuccess = { credential -> Result.success(credential) },
					onFailure = { failure ->
						secureCredentialStorage.clear()
						Result.failure(failure)
					},
				)

			else -> Result.failure(CredentialException.NoCredentialException())
		}

	override suspend fun storeCredentials(protectedCredential: ProtectedCredential): Result<Unit> {
		val credential = protectedCredential as UserCredential
		return runCatching {
			Json.encodeToString(credential)
		}.fold(
			onSuccess = { credentials ->
				secureCredentialStorage.run {
					// Both fields are written only after encoding succeeds, so a failed encode
					// leaves the storage unchanged.
					this.credentials = credentials
					// This is the string the fallback in getCredentials parses with
					// AuthState.jsonDeserialize.
					authState = credential.value
				}
				Result.success(Unit)
			},
			onFailure = { Result.failure(it) },
		)
	}

	override suspend fun clearCredentials(): Result<Unit> {
		// Success is returned without looking at what was stored; an exception from clear goes to
		// the caller.
		secureCredentialStorage.clear()
		return Result.success(Unit)
	}
}
