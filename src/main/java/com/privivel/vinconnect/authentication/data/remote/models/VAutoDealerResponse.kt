/*
 * Reads the JSON key vAutoDealerID into vAutoDealerId, which stays null when that key is absent.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VAutoDealerResponse(
    @SerialName("vAutoDealerID")
    val vAutoDealerId: String? = null
)
