/*
 * Holds a nullable version and device under their property names; with no defaults, both keys must
 * be present when decoding.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class UserAuthRequest(
    val version: String?,
    val device: LegacyDevice?,
)
