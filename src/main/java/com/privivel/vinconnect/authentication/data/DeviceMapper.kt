/*
 * Maps the core Device into the LegacyDevice request model, widening the resolution to Long and
 * fixing the operating system to "Android" and the application to 1.
 */
package com.privivel.vinconnect.authentication.data

import com.privivel.vinconnect.authentication.data.remote.models.LegacyDevice
import com.privivel.vinconnect.core.Device

fun Device.toLegacyDeviceRequest() : LegacyDevice {
    return LegacyDevice(
        manufacturer = this.manufacturer,
        model = this.model,
        operatingSystem = "Android",
        operatingSystemVersion = this.operatingSystemVersion,
        deviceType = this.deviceType,
        displayType = this.displayType,
        resolutionWidth = this.resolutionWidth.toLong(),
        resolutionHeight = this.resolutionHeight.toLong(),
        application = 1L,
    )
}
