/*
 * Holds one user's registered devices, per-dealer alert settings and push notification summaries,
 * and passes them between Android components as a Parcel. Equality and hashing use only userId, so
 * two instances with different lists still compare equal. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Each nullable array is
 * written as a 0/1 presence flag, then a count, then its elements. seen is written as a presence
 * flag followed by a value, and the two timestamps are written as strings.
 */
package com.privivel.vinconnect.repositories.user.device

import com.privivel.vinconnect.core.extensions.creatorOf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.repositories.notifications.PushNotificationSummary
import kotlinx.serialization.Serializable

@Serializable
data class UserDevice(
    @Expose
    val userId: Long,
    @Expose
    var devices: Array<Device>? = null,
    @Expose
    var dealers: Array<DealerAlertSetting>? = null,
    @Expose
    var notifications: Array<PushNotificationSummary>? = null,
    @Expose
    var seen: Boolean? = null,
    @Expose
    var createdUtc: String? = null,
    @Expose
    var updatedUtc: String? = null
): Parcelable {
    // Two records are the same device entry when they belong to the same user.
    override fun equals(other: Any?): Boolean {
        val compareTo = other as? UserDevice

        return compareTo?.run {
            userId == this@UserDevice.userId
        } ?: false
    }

    /**
     * Uses userId alone to match equals, so hash-based collections hold one entry per user.
     */
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    /**
     * Returns the settings of the first dealer entry with this id. A missing dealers array or no
     * matching dealer gives an empty array rather than null.
     */
    fun getDealerSettings(dealerId: Long): Array<AlertSetting> {
        return dealers?.find {
            it.dealerId == dealerId
        }?.settings ?: emptyArray()
    }

    /**
     * Returns null when notifications is null. Otherwise it returns the _id values of
     * notifications with this requestId, skipping null ids, and an empty list when none match.
     */
    fun getNotificationsByRequestId(requestId: String) = notifications?.asList()?.filter {
        it.requestId == requestId
    }?.mapNotNull { it._id }

    // Ids of the first notification of every request that has fewer than MINIMUM_OPEN_THRESHOLD notifications.
    fun groupByRequestIds() = notifications?.groupBy {
        it.requestId
    }?.filter {
        // With a threshold of 2, only requests with exactly one notification pass. For example,
        // request A with 1 notification and request B with 3 give only A's id.
        it.value.size < MINIMUM_OPEN_THRESHOLD
    }?.mapNotNull {
        it.value[0]._id
    } ?: listOf()

    /**
     * Returns a new array without the devices whose token equals fcmToken, or null when devices is
     * null. The devices field itself is left unchanged.
     */
    fun removeDevicesForToken(fcmToken: String) = devices?.filter {
        it.token != fcmToken
    }?.toTypedArray()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        // A null array writes a single 0. A non-null array writes 1, then the size, then each
        // element, so two devices write 1, 2, device, device.
        if (devices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(devices!!.size)
            devices?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (dealers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dealers!!.size)
            dealers?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (notifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifications!!.size)
            notifications?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Writing seen as two ints keeps null, false and true distinct: null writes 0, false
        // writes 1 then 0, and true writes 1 then 1.
        if (seen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (seen == true) 1 else 0)
        }

        parcel.writeString(createdUtc)
        parcel.writeString(updatedUtc)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserDevice(" +
                "userId=$userId, " +
                "devices=${devices?.contentToString()}, " +
                "dealers=${dealers?.contentToString()}, " +
                "notifications=${notifications?.contentToString()}, " +
                "seen=$seen, " +
                "createdUtc=$createdUtc, " +
                "updatedUtc=$updatedUtc" +
                ")"
    }

    class Creator : Parcelable.Creator<UserDevice> {
        override fun createFromParcel(parcel: Parcel): UserDevice {
            return UserDevice(
                parcel.readLong(),
                run {
                    if (parcel.readInt() == 0)
                        return@run null

                    // The count read here sizes the array, and each element reads its own data
                    // from the parcel in turn. Any change to Device's write layout therefore
                    // shifts every field read after it.
                    Array(parcel.readInt()) {
                        creatorOf<Device>().createFromParcel(parcel)
                    }
                },
                run {
                    if (parcel.readInt() == 0)
                        return@run null

                    Array(parcel.readInt()) {
                        DealerAlertSetting.CREATOR.createFromParcel(parcel)
                    }
                },
                run {
                    if (parcel.readInt() == 0)
                        return@run null

                    Array(parcel.readInt()) {
                        PushNotificationSummary.CREATOR.createFromParcel(parcel)
                    }
                },
                run {
                    if (parcel.readInt() == 0)
                        return@run null

                    // Reads the value int that follows the presence flag, so any nonzero value
                    // means true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val MINIMUM_OPEN_THRESHOLD = 2

        @JvmField
        val CREATOR: Parcelable.Creator<UserDevice> = Creator()
    }

}
