package com.privivel.vinconnect.repositories.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.R
import com.privivel.vinconnect.repositories.user.device.AlertSetting

/**
 * The push alert types the app handles (the "alertType" of a push); [rawValue] is also the id of
 * the Android notification channel that shows them, and [label] its name, as the user reads it in
 * the notification settings and in the system's channel list.
 */
enum class PushNotificationChannel(val rawValue: String, @StringRes val label: Int) : Parcelable {
    @SerializedName("PERMISSION_OVERRIDE")
    PERMISSION_OVERRIDE("PERMISSION_OVERRIDE", R.string.manager_override_notifications),

    @SerializedName("GENERAL")
    GENERAL("GENERAL", R.string.notification_channel_general),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = Creator()

        /** Every alert type, opted in: what a newly registered device receives. */
        val allAlerts: Array<AlertSetting>
            get() = entries.map { AlertSetting(it.rawValue, true) }.toTypedArray()

        /** Unknown or missing alert types are shown as GENERAL. */
        fun safeValueOf(rawValue: String?): PushNotificationChannel = of(rawValue) ?: GENERAL

        /** The channel whose [rawValue] is [alertType], or null for any other alert type. */
        fun of(alertType: String?): PushNotificationChannel? = entries.find { it.rawValue == alertType }

        /** Creates (or updates) one notification channel per alert type, and GENERAL, which shows the pushes of any other. */
        fun registerChannels(context: Context, channels: Array<PushNotificationChannel>) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            (channels + GENERAL).distinct().forEach {
                manager.createNotificationChannel(
                    NotificationChannel(it.rawValue, context.getString(it.label), NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
    }

    class Creator : Parcelable.Creator<PushNotificationChannel> {
        override fun createFromParcel(parcel: Parcel): PushNotificationChannel = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PushNotificationChannel?> = arrayOfNulls(size)
    }
}
