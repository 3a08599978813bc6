/*
 * Builds a registration payload from a Device by copying its app version, display and hardware
 * fields. The application and display data are nested as JSON objects under "Application" and
 * "Display". The user id and uuid start at defaults and can be set after construction. The
 * operating system is fixed to "Android".
 */
package com.privivel.vinconnect.authentication.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.core.Device

class DeviceRegister(device: Device) {

    @SerializedName("UserId")
    @Expose var userId: Long = 0
    @SerializedName("Application")
    @Expose
    private var application: Application = Application("VinMobile3", device.appVersion)

    val applicationName: String = application.type

    @SerializedName("Display")
    @Expose
    private var display: Display = Display(
        device.displayType,
        device.resolutionHeight,
        device.resolutionWidth)

    @SerializedName("Manufacturer")
    @Expose
    var manufacturer: String = device.manufacturer

    @SerializedName("Model")
    @Expose
    var model: String = device.model

    @SerializedName("OperatingSystem")
    @Expose
    var operatingSystem = "Android"

    @SerializedName("OperatingSystemVersion")
    @Expose
    var operatingSystemVersion: String = device.operatingSystemVersion

    @SerializedName("DeviceType")
    @Expose
    var deviceType: String = device.deviceType

    @SerializedName("Uuid")
    @Expose
    var uuid: String = ""

    private class Application(@field:SerializedName("Type")
                              @field:Expose
                              var type: String,
                              @field:SerializedName("Version")
                              @field:Expose
                              var version: String)

    private class Display(@field:SerializedName("Type")
                          @field:Expose
                          var type: String,
                          @field:SerializedName("ScreenHeight")
                          @field:Expose
                          var screenHeight: Int,
                          @field:SerializedName("ScreenWidth")
                          @field:Expose
                          var screenWidth: Int)
}
