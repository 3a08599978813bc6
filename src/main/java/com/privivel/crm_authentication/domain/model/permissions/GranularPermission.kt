package com.privivel.crm_authentication.domain.model.permissions

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the expected wire format.
 */
@Serializable
data class GranularPermission(
    val resource: String,
    val scope: String,
    val actions: List<String> // List of allowed actions (e.g., "read", "update", "delete")
)
