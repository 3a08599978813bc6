/*
 * Pairs match criteria with match options as one request body under JSON keys criteria and
 * options, and parcels it by writing both into the same Parcel.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MatchRequest(
    @SerializedName("criteria") @Expose val criteria: MatchCriteria,
    @SerializedName("options")  @Expose val options: MatchOptions
) : Parcelable {
    /**
     * No length prefix separates the parts, so the options are read from wherever the criteria
     * read stops; this order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        MatchCriteria.CREATOR.createFromParcel(parcel),
        MatchOptions.CREATOR.createFromParcel(parcel)
    )
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        criteria.writeToParcel(dest, flags)
        options.writeToParcel(dest, flags)
    }
    companion object CREATOR : Parcelable.Creator<MatchRequest> {
        override fun createFromParcel(parcel: Parcel) = MatchRequest(parcel)
        override fun newArray(size: Int): Array<MatchRequest?> = arrayOfNulls(size)
    }
}
