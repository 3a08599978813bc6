package com.privivel.vinconnect.repositories.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.repositories.user.device.AlertSetting

/**
 * The push alert types the app handles (the "alertType" of a push); [rawValue] is also the id of
 * the Android notification channel that shows them.
 */
enum class PushNotificationChannel(val rawValue: String) : Parcelable {
    @SerializedName("PERMISSION_OVERRIDE")
    PERMISSION_OVERRIDE("PERMISSION_OVERRIDE"),

    @SerializedName("GENERAL")
    GENERAL("GENERAL"),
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
        fun safeValueOf(rawValue: String?): PushNotificationChannel =
            entries.find { it.rawValue == rawValue } ?: GENERAL

        /** Creates (or updates) one notification channel per alert type, and GENERAL, which shows the pushes of any other. */
        fun registerChannels(context: Context, channels: Array<PushNotificationChannel>) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            (channels + GENERAL).distinct().forEach {
                manager.createNotificationChannel(
                    NotificationChannel(it.rawValue, it.rawValue, NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
    }

    class Creator : Parcelable.Creator<PushNotificationChannel> {
        override fun createFromParcel(parcel: Parcel): PushNotificationChannel = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PushNotificationChannel?> = arrayOfNulls(size)
    }
}
