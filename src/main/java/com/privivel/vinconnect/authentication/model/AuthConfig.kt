/*
 * Pairs a redirect URI with an authorization scope string.
 */
package com.privivel.vinconnect.authentication.model

data class AuthConfig(
    val redirectUri: String,
    val authorizationScope: String
)
