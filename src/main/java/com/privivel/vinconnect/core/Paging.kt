/*
 * Parcelable paging request of page number and page size, both defaulting to zero; @Expose marks
 * both fields for Gson when Gson honours that annotation.
 */
package com.privivel.vinconnect.core

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class Paging(pageNumber: Int = 0, pageSize: Int = 0) : Parcelable {
    @Expose
    var pageNumber: Int = pageNumber

    @Expose
    var pageSize: Int = pageSize

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNumber)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Paging> {
        override fun createFromParcel(parcel: Parcel): Paging {
            // Arguments evaluate left to right, so reads match the write order: page number, then
            // page size.
            return Paging(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Paging?> {
            return arrayOfNulls(size)
        }
    }
}
