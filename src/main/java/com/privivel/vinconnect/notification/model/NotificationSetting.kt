/*
 * A single alert preference that Gson can serialize, that can be parcelled, and that can be turned
 * into the repository's AlertSetting. Its identity is the alert name alone: equals and hashCode
 * ignore formattedName and optedIn. This lets a collection of settings be matched by alert name
 * whatever the opt-in state. It is parcelled as alert name, then formatted name, then an opt-in
 * byte.
 */
package com.privivel.vinconnect.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.repositories.user.device.AlertSetting

/**
 * A single notification setting and whether it is opted-into.
 *
 * @property alertName The alert name of the setting. For a list of alert names and their
 * usages see [VinPushMessage].
 * @property formattedName The display name of the setting.
 * @property optedIn Opt-in state of the setting.
 */
class NotificationSetting(@Expose val alertName: String?,
                          @Expose var optedIn: Boolean) : Parcelable {

    var formattedName: String? = null

    constructor(alertName: String?, formattedName: String?, optedIn: Boolean) : this(alertName, optedIn) {
        this.formattedName = formattedName
    }

    /**
     * The delegated call reads alertName first and passes false only as a placeholder. The next
     * two reads follow writeToParcel's order: formattedName, then the opt-in byte.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), false) {
        formattedName = parcel.readString()
        // Any non-zero byte counts as opted in. writeToParcel only ever writes 1 or 0.
        optedIn = parcel.readByte() != 0.toByte()
    }

    /**
     * Compares by alertName only, so ("SkateAlert", true) equals ("SkateAlert", false). Two
     * settings whose names are both null are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationSetting

        if (alertName != null) {
            return alertName == other.alertName
        } else if (other.alertName == null) {
            return true
        }

        return false
    }

    /**
     * Matches equals: hashes the name alone and gives 0 for a null name.
     */
    override fun hashCode(): Int {
        return alertName?.hashCode() ?: 0
    }

    /**
     * Returns a separate instance with all three fields, so toggling optedIn on the copy leaves
     * this one unchanged.
     */
    fun copy(): NotificationSetting {
        return NotificationSetting(alertName, formattedName, optedIn)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertName)
        parcel.writeString(formattedName)
        parcel.writeByte(if (optedIn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSetting> =
            object : Parcelable.Creator<NotificationSetting> {
                override fun createFromParcel(parcel: Parcel): NotificationSetting {
                    return NotificationSetting(parcel)
                }

                override fun newArray(size: Int): Array<NotificationSetting?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Keeps the name and the opt-in state; formattedName is not carried over.
     */
    fun mapToAlertSetting(): AlertSetting {
        return AlertSetting(alertName, optedIn)
    }
}
