/*
 * Holds a user's opt-in choice for one alert type, which can be serialized and passed in a Parcel,
 * and converts it into the notification model's NotificationSetting.
 */
package com.privivel.vinconnect.repositories.user.device

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.privivel.vinconnect.notification.model.NotificationSetting

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AlertSetting(
    @Expose var alertType: String?,
    @Expose var optedIn: Boolean?,
) : Parcelable {

    /**
     * A null optedIn becomes false, and alertType is passed unchanged, even when it is null.
     */
    fun mapToNotificationSetting(): NotificationSetting {
        return NotificationSetting(this.alertType, this.optedIn?: false)
    }
}
