/*
 * Holds per-environment settings decoded with kotlinx.serialization; the credential fields hold
 * names of environment variables, not the secrets.
 */
package com.privivel.crm_authentication.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthenticationSettings(
    val authUrl: String,
    val orchestrationUrl: String,
    val notificationsUrl: String,
    val clientId: String,
    val clientSecret: String,
    val username: String,
    val password: String,
)
