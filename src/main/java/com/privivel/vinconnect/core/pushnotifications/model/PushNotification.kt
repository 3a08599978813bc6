/*
 * Wraps a Firebase RemoteMessage and its key-value data so a push notification can be built,
 * stored or passed between components as a Parcelable. The notification channel is chosen once, at
 * construction, from the data's alertType entry. build turns the message's title and body into an
 * auto-cancelling Android notification that opens the given PendingIntent. writeToParcel and
 * CREATOR share one layout: the id, the message, a presence flag for data, then its size and
 * key-value pairs, so the two must change together.
 */
package com.privivel.vinconnect.core.pushnotifications.model

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.privivel.vinconnect.R
import com.privivel.vinconnect.repositories.notifications.PushNotificationChannel

import kotlin.random.Random

/**
 * App specific representation of a push notification.
 *
 * This wraps the data that comes from firebase into a model that
 * we can create at will without needing access to the remote message.
 *
 * @param id - an unique identifier associated with the notification
 * @param remoteMessage - the data provided by firebase
 *
 * @see RemoteMessage
 */
class PushNotification(val id: Int = Random.nextInt(), val remoteMessage: RemoteMessage? = null, var data: Map<String, String>? = remoteMessage?.data) : Parcelable {
    companion object {
        const val STORAGE_KEY = "notification:key"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PushNotification> {
            override fun createFromParcel(parcel: Parcel): PushNotification {
                val id = parcel.readInt()
                val remoteMessage = parcel.readParcelable<RemoteMessage>(PushNotification::class.java.classLoader)
                // A flag of 0 means data was null. Otherwise the next int is the entry count, read
                // once to bound the loop; for example 1, 1, "alertType", "X" rebuilds
                // {alertType=X}.
                val data = if (parcel.readInt() == 0) null else LinkedHashMap<String, String>().apply {
                    for (i in 0 until parcel.readInt()) {
                        this[parcel.readString()!!] = parcel.readString()!!
                    }
                }
                return PushNotification(id, remoteMessage, data)
            }

            override fun newArray(size: Int): Array<PushNotification?> = arrayOfNulls(size)
        }
    }

    /**
     * Computed only at construction, so assigning a new data map later leaves channel unchanged
     * unless channel is set directly.
     */
    var channel = PushNotificationChannel.safeValueOf(data?.get("alertType"))

    fun build(intent: PendingIntent, context: Context): Notification {
        // The channel's raw value serves as the channel id. Title and body stay null when there is
        // no message or no notification payload.
        val builder = NotificationCompat.Builder(context, channel.rawValue)
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setContentTitle(remoteMessage?.notification?.title)
            .setContentText(remoteMessage?.notification?.body)
            .setAutoCancel(true)

        builder.setContentIntent(intent)

        return builder.build()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeParcelable(remoteMessage, flags)
        // The let block ends in a loop that returns Unit, so the elvis writes 0 only when data is
        // null.
        data?.let { map ->
            writeInt(1)
            writeInt(map.size)
            for ((key, value) in map) {
                writeString(key)
                writeString(value)
            }
        } ?: writeInt(0)
    }
}
