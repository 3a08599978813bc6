/*
 * Represents one message or activity entry for a lead, filled by Gson from JSON and sent between
 * components as a Parcel. Extra details come as an array of typed key/value entries; lookups scan
 * that array, and messageId parses one of its entries into a number. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, with 0/1 flags before the nullable
 * enum, array and Int.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.customers.model.ActivityUser

/**
 * titleRes and isContacted have no JSON mapping, so they can only be set in code. The JSON key
 * "metaData" fills details.
 */
class LeadMessageItem(
    @field:SerializedName("description") @field:Expose
    var description: String? = null,
    @field:SerializedName("messageDateTime") @field:Expose
    var messageDateTime: String? = null,
    @field:SerializedName("messageType") @field:Expose
    var messageType: MessageType? = null,
    @field:SerializedName("metaData") @field:Expose
    var details: Array<MessageDetails>? = null,
    @field:SerializedName("title") @field:Expose
    var title: String? = null,
    @field:SerializedName("user") @field:Expose
    var user: ActivityUser? = null,
    val titleRes: Int? = null,
    var isContacted: Boolean = false
) : Parcelable {
    /**
     * Null when there is no user attached.
     */
    val fullName: String?
        get() = if (user != null) {
            user!!.fullName
        } else null

    /**
     * Returns the value of the first detail whose type matches, or null. Entries with a null type
     * are skipped, so a null argument always gives null.
     */
    fun getDetails(type: MessageDetailType?): String? {
        if (details != null) {
            for (detail in details!!) {
                if (detail.type != null && detail.type == type) {
                    return detail.value
                }
            }
        }
        return null
    }

    /**
     * Null when the MESSAGE_ID detail is missing or is not a valid Long. For example, "42" gives
     * 42 and "abc" gives null.
     */
    val messageId: Long?
        get() {
            val idString = getDetails(MessageDetailType.MESSAGE_ID)
            if (idString != null) {
                try {
                    return idString.toLong()
                } catch (ignored: NumberFormatException) {
                }
            }
            return null
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(messageDateTime)
        if (messageType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(messageType!!.name)
        }
        // The array is written as a flag, then its length, then each element, so the reader can
        // size the array before filling it.
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val length = details!!.size
            dest.writeInt(length)
            for (i in 0 until length) {
                dest.writeParcelable(details!![i], flags)
            }
        }
        dest.writeString(title)
        // writeParcelable records null by itself, so user needs no separate flag.
        dest.writeParcelable(user, flags)
        if (titleRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleRes)
        }
        dest.writeInt(if (isContacted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LeadMessageItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LeadMessageItem {
            // The arguments follow the write order. The array elements are read as nullable values
            // and then cast to a non-null array type.
            return LeadMessageItem(parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MessageType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcel.readParcelable<MessageDetails>(LeadMessageItem::class.java.classLoader) } as Array<MessageDetails>,
                    parcel.readString(),
                    parcel.readParcelable(LeadMessageItem::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LeadMessageItem?> {
            return arrayOfNulls(size)
        }
    }
}
