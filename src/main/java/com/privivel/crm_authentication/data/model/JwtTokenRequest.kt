package com.privivel.crm_authentication.data.model

/**
 * Form fields of a resource-owner password token request; see toUrlEncodedString.
 */
data class JwtTokenRequest(
    private val client_id: String,
    private val client_secret: String,
    val username: String,
    val password: String,
    val grantType: String = "password",
    val scope: String = "openid",
) {
    val clientId: String get() = client_id
    val clientSecret: String get() = client_secret
}
