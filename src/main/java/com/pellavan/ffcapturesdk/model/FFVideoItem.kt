/*
 * Holds one video's metadata as thirteen strings plus a mutable selection flag, and makes it
 * Parcelable so it can be passed in a Bundle or Intent. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back positionally in that same order. Adding, removing
 * or reordering a field therefore means changing both lists together. selected is the only field
 * that can change after construction.
 */
package com.pellavan.ffcapturesdk.model

import android.os.Parcel
import android.os.Parcelable

data class FFVideoItem(
    val videoKey: String,
    val videoTitle: String,
    val videoInternalTitle: String,
    val videoDescription: String,
    val posterImage: String,
    val posterImageWPlay: String,
    val animatedGIF: String,
    val playerURL: String,
    val landingPageURL: String,
    val html: String,
    val stock: String,
    val vin: String,
    val createdTime: String,
    var selected: Boolean
) : Parcelable  {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoKey)
        parcel.writeString(videoTitle)
        parcel.writeString(videoInternalTitle)
        parcel.writeString(videoDescription)
        parcel.writeString(posterImage)
        parcel.writeString(posterImageWPlay)
        parcel.writeString(animatedGIF)
        parcel.writeString(playerURL)
        parcel.writeString(landingPageURL)
        parcel.writeString(html)
        parcel.writeString(stock)
        parcel.writeString(vin)
        parcel.writeString(createdTime)
        // Stored as an int, 1 for true and 0 for false; the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FFVideoItem> {
            override fun createFromParcel(parcel: Parcel): FFVideoItem {
                // Each readString here fills the constructor parameter at the same position as the
                // matching writeString above. A null read fails with a NullPointerException at the
                // !!.
                return FFVideoItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FFVideoItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
