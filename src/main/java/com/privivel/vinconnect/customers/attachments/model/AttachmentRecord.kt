/*
 * Holds one attachment's content, with the JSON key "content" mapped to image, and carries it
 * across Android components as a Parcelable.
 */
package com.privivel.vinconnect.customers.attachments.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AttachmentRecord(@Expose var attachmentResourceId: Long = 0,
                       @Expose var contentKey: String? = null,
                       @Expose var mimeType: String? = null,
                       @Expose @SerializedName("content") var image: String? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four properties in constructor order; createFromParcel below must read them in
     * exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(attachmentResourceId)
        dest.writeString(contentKey)
        dest.writeString(mimeType)
        dest.writeString(image)
    }

    class Creator : Parcelable.Creator<AttachmentRecord> {
        /**
         * Rebuilds the record by reading the long and the three strings in write order; null
         * strings come back as null.
         */
        public override fun createFromParcel(parcel: Parcel): AttachmentRecord {
            return AttachmentRecord(
                    parcel!!.readLong(),
                    parcel!!.readString(),
                    parcel!!.readString(),
                    parcel!!.readString())
        }

        public override fun newArray(size: Int): Array<AttachmentRecord?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentRecord> = Creator()
    }
}
