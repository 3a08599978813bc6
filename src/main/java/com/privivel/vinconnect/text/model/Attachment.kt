/*
 * Media attachment that Gson reads from lowercase or capitalized keys and that passes between
 * Android components as a Parcelable. The raw type string stays private and is exposed only as a
 * MediaType. Equality uses name and path, and hashing uses path alone. The parcel writer and
 * Creator must keep the same field order.
 */
package com.privivel.vinconnect.text.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Attachment data model
 */
open class Attachment(
    @field:SerializedName(
        value = "name",
        alternate = ["Name"]
    ) @Expose
    val name: String?,
    @field:SerializedName(
        value = "type",
        alternate = ["Type"]
    ) @Expose
    private val _type: String,
    @field:SerializedName(
        value = "path",
        alternate = ["Path"]
    ) @Expose val path: String,
    @field:SerializedName("Thumbnail") @Expose val thumbnail: String?,
    var source: MediaSource,
    var dbId: Long = -1
) :
    Parcelable {

    /**
     * Return type of media
     *
     * @return MediaType.IMAGE or MediaType.VIDEO
     */
    val type: MediaType get() {
        // Any type containing "video" in any case, such as "Video/mp4", maps to VIDEO; anything
        // else maps to IMAGE.
        return if (_type.contains("video", ignoreCase = true)) MediaType.VIDEO else MediaType.IMAGE
    }

    override fun equals(other: Any?): Boolean {
        if (other is Attachment) {
            return this === other || name == other.name && path == other.path
        }
        return false
    }

    override fun hashCode(): Int {
        // Equal attachments share a path, so hashing the path alone stays consistent with equals.
        return path.hashCode()
    }

    // region Parcelable implementation

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the reads in createFromParcel; source is stored by its enum
     * name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(_type)
        dest.writeString(path)
        dest.writeString(thumbnail)
        dest.writeString(source.name)
        dest.writeLong(dbId)
    }

    class Creator : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // Reads fields in the order writeToParcel wrote them; a null type, path or source
            // fails at !!.
            return Attachment(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                MediaSource.valueOf(parcel.readString()!!),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = Creator()
    }
    // endregion
}
