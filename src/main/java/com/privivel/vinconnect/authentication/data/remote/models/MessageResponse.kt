/*
 * Reads an error message and numeric code from the keys ErrorMessage and ErrorCode; both default
 * to null, so a body missing either key still decodes.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    @SerialName("ErrorMessage") val message: String? = null,
    @SerialName("ErrorCode") val code: Long? = null,
)
