/*
 * Carries a device's identifying and timestamp details as nullable strings, packaged for Android
 * parcel passing and for kotlinx or Gson serialization.
 */
package com.privivel.vinconnect.repositories.user.device

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so Device() is a valid empty record, and data-class equality
 * compares all eight fields.
 */
@Parcelize
@Serializable
data class Device(
    @Expose
    var token: String? = null,
    @Expose
    var manufacturer: String? = null,
    @Expose
    var operatingSystem: String? = null,
    @Expose
    var operatingSystemVersion: String? = null,
    @Expose
    var type: String? = null,
    @Expose
    var model: String? = null,
    @Expose
    var createdUtc: String? = null,
    @Expose
    var updatedUtc: String? = null
) : Parcelable
