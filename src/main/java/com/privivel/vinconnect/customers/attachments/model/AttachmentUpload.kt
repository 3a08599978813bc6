/*
 * Describes an attachment to send: contact, dealer and user ids, a type string, and the MIME type
 * and content, which Gson names "resourceType" and "resourceContent". It also travels between
 * Android components as a Parcelable.
 */
package com.privivel.vinconnect.customers.attachments.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * mimeType defaults to "image/jpeg" when not given, so a caller who passes only content gets a
 * JPEG label.
 */
class AttachmentUpload(var contactId: Long = 0,
                       var dealerId: Long = 0,
                       var userId: Long = 0,
                       var type: String? = null,
                       @SerializedName("resourceType") var mimeType: String? = "image/jpeg",
                       @SerializedName("resourceContent") var content: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three longs, then three strings, in constructor order, which createFromParcel must
     * mirror.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contactId)
        dest.writeLong(dealerId)
        dest.writeLong(userId)
        dest.writeString(type)
        dest.writeString(mimeType)
        dest.writeString(content)
    }

    class Creator : Parcelable.Creator<AttachmentUpload> {
        /**
         * Reads back in write order; null strings stay null rather than taking the constructor
         * defaults.
         */
        public override fun createFromParcel(parcel: Parcel): AttachmentUpload {
            return AttachmentUpload(
                    parcel!!.readLong(),
                    parcel!!.readLong(),
                    parcel!!.readLong(),
                    parcel!!.readString(),
                    parcel!!.readString(),
                    parcel!!.readString())
        }

        public override fun newArray(size: Int): Array<AttachmentUpload?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentUpload> = Creator()
    }
}
