package com.privivel.vinconnect.authentication.data.local

import com.privivel.crm_authentication.domain.model.ProtectedCredential

/**
 * Local data source for secure credential persistence operations.
 */
interface CredentialLocalDataSource {
	/**
	 * Retrieves stored credentials from secure storage.
	 */
	suspend fun getCredentials(): Result<ProtectedCredential>

	/**
	 * Stores credentials securely to device storage.
	 */
	suspend fun storeCredentials(protectedCredential: ProtectedCredential): Result<Unit>

	/**
	 * Clears all stored credentials from secure storage.
	 */
	suspend fun clearCredentials(): Result<Unit>
}
