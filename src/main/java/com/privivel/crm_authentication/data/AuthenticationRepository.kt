/*
 * Defines the contract for getting a JWT access session, which may fail with IOException.
 */
package com.privivel.crm_authentication.data

import com.privivel.crm_authentication.data.model.JwtTokenResponse

import java.io.IOException

interface AuthenticationRepository {
    @Throws(IOException::class)
    suspend fun getAccessSession(): JwtTokenResponse
}
