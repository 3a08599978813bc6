/*
 * Bundles a user id, a device and optional dealer alert settings (null unless given) into one
 * Parcelable request that kotlinx and Gson can serialize.
 */
package com.privivel.vinconnect.repositories.user.device

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UserDeviceRegistrationRequest(
    @Expose
    var userId: Long,
    @Expose
    var device: Device,
    @Expose
    var dealer: Array<DealerAlertSetting>? = null
) : Parcelable
