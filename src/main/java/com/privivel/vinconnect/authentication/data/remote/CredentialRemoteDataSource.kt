package com.privivel.vinconnect.authentication.data.remote

import com.privivel.crm_authentication.domain.model.ProtectedCredential

/**
 * Remote data source for retrieving protected credentials from authenticated services.
 */
interface CredentialRemoteDataSource {
	/**
	 * Retrieves protected credentials from the authentication server.
	 */
	suspend fun getCredentials(existingCredential: ProtectedCredential?): Result<ProtectedCredential>
}
