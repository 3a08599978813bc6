/*
 * Describes one photo at two sizes, together with an order value; small and large come from the
 * urL160x120 and urL400x300 JSON keys.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhotoSizeURL(
    @Expose
    var order: Int = 0,
    @SerializedName("urL160x120")
    @Expose
    var small: String? = null,
    @SerializedName("urL400x300")
    @Expose
    var large: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes order first, then small, then large. createFromParcel reads the same three values in
     * that sequence, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(order)
        dest.writeString(small)
        dest.writeString(large)
    }

    companion object CREATOR : Parcelable.Creator<PhotoSizeURL> {
        override fun createFromParcel(parcel: Parcel): PhotoSizeURL {
            return PhotoSizeURL(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PhotoSizeURL?> {
            return arrayOfNulls(size)
        }
    }
}
