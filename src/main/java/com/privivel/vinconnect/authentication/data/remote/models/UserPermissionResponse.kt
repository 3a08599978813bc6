/*
 * Holds one serializable permission entry; each field stays null when the payload omits it.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class UserPermissionResponse(
    val resource: String? = null,

    val scope: String? = null,

    val actions: List<String>? = null
)
