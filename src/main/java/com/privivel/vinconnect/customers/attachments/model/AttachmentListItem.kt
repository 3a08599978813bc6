/*
 * Models one attachment resource as Gson reads it and as it moves between Android components in a
 * Parcel. Equality covers all ten properties. fromResourceAndListItem merges a parent
 * AttachmentResource and another item into this object. writeToParcel and Creator.createFromParcel
 * must agree field by field on order and encoding.
 */
package com.privivel.vinconnect.customers.attachments.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Objects

class AttachmentListItem(@Expose var customerId: Long = 0,
                         @Expose var description: String? = null,
                         @Expose var attachmentId: Long = 0,
                         @Expose var attachmentResourceId: Long = 0,
                         @Expose var contentKey: String? = null,
                         @Expose var mimeType: String? = null,
                         @SerializedName("type") @Expose var side: AttachmentSide? = null,
                         @SerializedName("attachmentType") @Expose var type: AttachmentType? = null,
                         @SerializedName("uploadedUtc") @Expose var uploadedDate: Date? = null,
                         var imagePath: String? = null): Parcelable {

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance
     * even when every field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as AttachmentListItem
        return customerId == that.customerId &&
                attachmentId == that.attachmentId &&
                attachmentResourceId == that.attachmentResourceId &&
                description == that.description &&
                contentKey == that.contentKey &&
                mimeType == that.mimeType &&
                side == that.side &&
                type == that.type &&
                uploadedDate == that.uploadedDate &&
                imagePath == that.imagePath
    }

    /**
     * Hashes the same ten properties that equals compares, so equal items always produce equal
     * hash codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(customerId, description, attachmentId, attachmentResourceId, contentKey, mimeType, side, type, uploadedDate, imagePath)
    }

    /**
     * Overwrites this item in place: id, description, date and type come from the parent resource,
     * and resource id, content key, MIME type and side come from listItem; customerId and
     * imagePath keep their current values.
     */
    fun fromResourceAndListItem(resource: AttachmentResource, listItem: AttachmentListItem) {

        this.attachmentId = resource.attachmentId
        description = resource.description
        uploadedDate = resource.lastModifiedUtc
        type = resource.attachmentType

        attachmentResourceId = listItem.attachmentResourceId
        contentKey = listItem.contentKey
        mimeType = listItem.mimeType
        side = listItem.side
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor order, and each enum as 0 when null or as 1 followed by its name; for
     * example, side FRONT gives 1 then "FRONT", the constant name, not str "Front".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(customerId)
        dest.writeString(description)
        dest.writeLong(attachmentId)
        dest.writeLong(attachmentResourceId)
        dest.writeString(contentKey)
        dest.writeString(mimeType)
        if (side == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(side!!.name)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type!!.name)
        }
        // The Date goes in as a Serializable, so a null date round-trips as null.
        dest.writeSerializable(uploadedDate)
        dest.writeString(imagePath)
    }

    class Creator : Parcelable.Creator<AttachmentListItem> {
        /**
         * Reads fields back in the order writeToParcel wrote them; a flag of 0 yields null,
         * otherwise valueOf on the stored name restores the constant.
         */
        public override fun createFromParcel(parcel: Parcel): AttachmentListItem {
            return AttachmentListItem(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else AttachmentSide.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else AttachmentType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as Date?,
                    parcel.readString())
        }

        public override fun newArray(size: Int): Array<AttachmentListItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentListItem> = Creator()
    }
}
