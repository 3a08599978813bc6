/*
 * Holds one device's notification preferences: device, user and dealer ids, an application type
 * that defaults to "VinMobile3", and a list of settings. Gson serializes the fields marked with
 * @Expose under the given JSON names. As a Parcelable, it is written by writeToParcel and rebuilt
 * by CREATOR through the protected Parcel constructor. Both must handle the fields in the same
 * order.
 */
package com.privivel.vinconnect.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Collections

class NotificationInfo(
    @Expose
    @SerializedName("Settings")
    var settings: List<NotificationSetting>? = ArrayList()
) : Parcelable {

    @Expose
    @SerializedName("DeviceId")
    var deviceId: String? = null

    @Expose
    @SerializedName("UserId")
    var userId: Long = 0

    @Expose
    @SerializedName("DealerId")
    var dealerId: Long = 0

    @Expose
    @SerializedName("ApplicationType")
    var applicationType: String? = "VinMobile3"

    /**
     * Read-only view over the current settings list, so later changes to that list show through.
     * Reading it requires settings to be non-null.
     */
    val settingsList: List<NotificationSetting>
        get() = Collections.unmodifiableList(settings)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeLong(userId)
        dest.writeLong(dealerId)
        dest.writeString(applicationType)
        // A null settings list is written as a length marker, and createTypedArrayList turns that
        // marker back into null, so null survives the round trip.
        dest.writeTypedList(settings)
    }

    /**
     * Delegating to this() first sets settings to an empty list. The reads below then replace it
     * in the order writeToParcel used.
     */
    protected constructor(parcel: Parcel) : this() {
        deviceId = parcel.readString()
        userId = parcel.readLong()
        dealerId = parcel.readLong()
        applicationType = parcel.readString()
        settings = parcel.createTypedArrayList(NotificationSetting.CREATOR)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationInfo> =
            object : Parcelable.Creator<NotificationInfo> {
                override fun createFromParcel(source: Parcel): NotificationInfo {
                    return NotificationInfo(source)
                }

                override fun newArray(size: Int): Array<NotificationInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
