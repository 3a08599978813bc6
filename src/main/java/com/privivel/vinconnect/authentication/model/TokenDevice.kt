/*
 * Carries a device token with the phone's make, model, OS, display and app details.
 */
package com.privivel.vinconnect.authentication.model

import com.google.gson.annotations.Expose

data class TokenDevice(
    @Expose
    val Token: String,
    @Expose
    val Manufacturer: String,
    @Expose
    val Model: String,
    @Expose
    val OperatingSystem: String,
    @Expose
    val OperatingSystemVersion: String,
    @Expose
    val DeviceType: String,
    @Expose
    val DisplayType: String,
    @Expose
    val Application: String,
    @Expose
    val ResolutionWidth: Int,
    @Expose
    val ResolutionHeight: Int,
    @Expose
    val ApplicationVersion: String
)
