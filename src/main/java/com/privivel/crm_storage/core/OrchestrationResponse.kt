/*
 * Serializable envelope holding an optional payload, success flag and errors, and flattens the
 * errors into one message.
 */
package com.privivel.crm_storage.core

import kotlinx.serialization.Serializable

@Serializable
data class OrchestrationResponse<T>(
    val data: T? = null,
    val success: Boolean? = null,
    val errors: List<OrchestrationError>? = null
) {
    fun getErrorMessages(): String? {
        return if (success == false && errors != null) {
            // Null messages become empty strings but still get a separating space.
            errors.map { it.message ?: "" }.joinToString(separator = " ")
        } else {
            null
        }
    }
}
