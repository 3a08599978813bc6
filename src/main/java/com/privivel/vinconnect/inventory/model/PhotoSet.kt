/*
 * Pairs an item's actual and stock photo groups, read from the "actual" and "stock" JSON keys.
 * Each group is parceled as a 1 or 0 presence flag, followed by its Photos fields when the flag is
 * 1, with actual first and then stock.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhotoSet(
    @SerializedName("actual")
    @Expose
    var actualPhotos: Photos? = null,
    @SerializedName("stock")
    @Expose
    var stockPhotos: Photos? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (actualPhotos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            actualPhotos?.writeToParcel(dest, flags)
        }
        if (stockPhotos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stockPhotos?.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhotoSet> {
        /**
         * Reads actual, then stock. Each readInt consumes that group's flag, so swapping the two
         * arguments would mix the groups up.
         */
        override fun createFromParcel(parcel: Parcel): PhotoSet {
            return PhotoSet(
                if (parcel.readInt() == 0) null else Photos.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Photos.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PhotoSet?> {
            return arrayOfNulls(size)
        }
    }
}
