/*
 * Wraps the match limit, sent as JSON key matchLimit, and parcels it as a single int; the
 * constructor reads back that one int, so writeToParcel must stay a single writeInt.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MatchOptions(@SerializedName("matchLimit") @Expose val matchLimit: Int) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt())
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(matchLimit) }
    companion object CREATOR : Parcelable.Creator<MatchOptions> {
        override fun createFromParcel(parcel: Parcel) = MatchOptions(parcel)
        override fun newArray(size: Int): Array<MatchOptions?> = arrayOfNulls(size)
    }
}
