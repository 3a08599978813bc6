/*
 * Parcelable pair of a URI string and a MediaType, written to a Parcel as two strings so it can be
 * passed between Android components.
 */
package com.privivel.vinconnect.core

import android.os.Parcel
import android.os.Parcelable

import com.privivel.vinconnect.text.model.MediaType

class MediaFile(uri: String = "", type: MediaType = MediaType.IMAGE) : Parcelable {
    var uri: String = uri
    var type: MediaType = type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaFile> {
        override fun createFromParcel(parcel: Parcel): MediaFile {
            // Reads in the order writeToParcel wrote, URI then enum name; valueOf throws if the
            // name matches no MediaType constant.
            return MediaFile(parcel.readString()!!, MediaType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
