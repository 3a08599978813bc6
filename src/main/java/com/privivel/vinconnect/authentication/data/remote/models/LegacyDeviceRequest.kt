/*
 * Request body pairing a version string with a device, serialized under the keys Version and
 * Device.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyDeviceRequest(
    @SerialName("Version") val version: String,
    @SerialName("Device") val device: LegacyDevice,
)
