/*
 * Stores, returns and clears the current user's protected credentials, with retrieval reported as
 * a Result.
 */
package com.privivel.crm_authentication.domain

import com.privivel.crm_authentication.domain.model.ProtectedCredential

interface UserCredentialHolder {
    suspend fun getCredentials(): Result<ProtectedCredential>
    suspend fun setCredentials(credentials: ProtectedCredential)
    suspend fun clearCredentials()
}
