/*
 * Describes a device as a kotlinx serializable record whose properties map to PascalCase JSON
 * keys. Every property has a default, so any key missing from the input decodes to an empty
 * string, zero, or the preset application values.
 */
package com.privivel.vinconnect.authentication.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx Json's default settings, properties still holding their defaults are left out when
 * encoding.
 */
@Serializable
data class LegacyDevice(
    @SerialName("Token")
    val token: String = "",
    @SerialName("Model")
    val model: String = "",
    @SerialName("Manufacturer")
    val manufacturer: String = "",
    @SerialName("OperatingSystem")
    val operatingSystem: String = "",
    @SerialName("OperatingSystemVersion")
    val operatingSystemVersion: String = "",
    @SerialName("DeviceType")
    val deviceType: String = "",
    @SerialName("DisplayType")
    val displayType: String = "",
    @SerialName("ResolutionWidth")
    val resolutionWidth: Long = 0L,
    @SerialName("ResolutionHeight")
    val resolutionHeight: Long = 0L,
    @SerialName("Application")
    val application: Long = LEGACY_APPLICATION_VALUE,
    @SerialName("ApplicationVersion")
    val applicationVersion: String = "3.0",
) {
    companion object {
        /**
         * Serves as the default for the application field, sent under the Application key.
         */
        const val LEGACY_APPLICATION_VALUE = 1L
        const val OPERATING_SYSTEM_VALUE = "Android"
    }
}
