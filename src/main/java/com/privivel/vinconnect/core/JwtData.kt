/*
 * Data holder for claim-style token fields such as audience, expiry, issuer and subject; every
 * property is nullable, so each must be null-checked before use.
 */
package com.privivel.vinconnect.core

data class JwtData(
    val amr: List<String>?,
    val aud: String?,
    val auth_time: Int?,
    val client_id: String?,
    val display_name: String?,
    val email: String?,
    val exp: Int?,
    val family_name: String?,
    val given_name: String?,
    val idp: String?,
    val isBridgeUser: String?,
    val iss: String?,
    val login: String?,
    val nbf: Int?,
    val organization: String?,
    val scope: List<String>?,
    val sub: String?,
    val surrogate_id: String?,
    val useraccesslevel: String?
)
