/*
 * Bundles a session's access, refresh and ID tokens with an expiration value, all serializable
 * with kotlinx.serialization.
 */
package com.privivel.crm_authentication.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserSession(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String,
    val expiration: Long,
)
