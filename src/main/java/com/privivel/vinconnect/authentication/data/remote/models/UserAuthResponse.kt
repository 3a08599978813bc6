/*
 * Models a user authentication reply as a data payload, a success flag and a list of messages.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any of these keys is missing.
 */
@Serializable
data class UserAuthResponse(
    @SerialName("Data") val data: UserAuth? = null,
    @SerialName("Success") val success: Boolean? = null,
    @SerialName("Messages") val messages: List<MessageResponse>? = null
)
