/*
 * Carries a single optional inventory type string as a Parcelable, written and read back as one
 * string, so the parcel holds just that one field.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable

class MakeRequest(
    var inventoryType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inventoryType)
    }

    companion object CREATOR : Parcelable.Creator<MakeRequest> {
        override fun createFromParcel(parcel: Parcel): MakeRequest {
            return MakeRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<MakeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
