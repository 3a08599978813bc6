/*
 * Contract for requesting a JWT from a token endpoint, with the decoded response wrapped in a
 * Result.
 */
package com.privivel.crm_authentication.data.sources

import com.privivel.crm_authentication.data.model.JwtTokenRequest
import com.privivel.crm_authentication.data.model.JwtTokenResponse
import java.io.IOException

interface JwtSource {
    @Throws(IOException::class)
    suspend fun fetchJwtToken(
        url: String,
        jwtTokenRequest: JwtTokenRequest
    ): Result<JwtTokenResponse>
}
