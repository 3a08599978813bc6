/*
 * Carries one video's text fields and a selected flag across Android components via Parcel.
 * writeToParcel emits twelve strings and then the flag, and the nested Creator, exposed as
 * CREATOR, reads them back in that same order.
 */
package com.pellavan.ffvideopickersdk.model

import android.os.Parcel
import android.os.Parcelable

class FFVideoModel(
    val videoKey: String,
    val videoTitle: String,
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
    val selected: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: createFromParcel reads by position, so any reorder or
     * addition must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoKey)
        dest.writeString(videoTitle)
        dest.writeString(videoDescription)
        dest.writeString(posterImage)
        dest.writeString(posterImageWPlay)
        dest.writeString(animatedGIF)
        dest.writeString(playerURL)
        dest.writeString(landingPageURL)
        dest.writeString(html)
        dest.writeString(stock)
        dest.writeString(vin)
        dest.writeString(createdTime)
        // Stored as 1 or 0; reading treats any nonzero value as true.
        dest.writeInt(if (selected) 1 else 0)
    }

class Creator : Parcelable.Creator<FFVideoModel> {
        override fun createFromParcel(parcel: Parcel): FFVideoModel {
            // Each !! throws NullPointerException if the parcel holds a null string at that
            // position.
            return FFVideoModel(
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
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FFVideoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FFVideoModel> = Creator()
    }
}
