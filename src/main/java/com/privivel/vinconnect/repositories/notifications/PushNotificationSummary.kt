/*
 * A notification's id, its request id and a seen flag, kept as one record that travels between
 * Android components in a Parcel and can be serialized with kotlinx.serialization; Gson's @Expose
 * marks each field.
 */
package com.privivel.vinconnect.repositories.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * A notification the user's device record lists: its id, the request it belongs to and whether it
 * was seen.
 */
@Serializable
data class PushNotificationSummary(
    @Expose
    var _id: String? = null,
    @Expose
    var requestId: String? = null,
    @Expose
    var seen: Boolean? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them (id, request id, then seen);
     * readValue returns the boxed value, so a seen of null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(requestId)
        // writeValue keeps a null seen apart from false, which writeBoolean could not.
        parcel.writeValue(seen)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PushNotificationSummary> {
        override fun createFromParcel(parcel: Parcel): PushNotificationSummary = PushNotificationSummary(parcel)

        override fun newArray(size: Int): Array<PushNotificationSummary?> = arrayOfNulls(size)
    }
}
