/*
 * Carries a street and postal code as Gson-mapped JSON fields that can also be passed through an
 * Android Parcel. The writer and the creator must keep the same field order, street first, then
 * postal code.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MatchAddress(
        @SerializedName("street")
        @Expose
        val street: String,
        @SerializedName("postalCode")
        @Expose
        val postalCode: String
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(street)
        writeString(postalCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchAddress> = object : Parcelable.Creator<MatchAddress> {
            // The reads follow writeToParcel's order; a null read from the parcel throws at the
            // non-null assertion.
            override fun createFromParcel(source: Parcel): MatchAddress = MatchAddress(source.readString()!!, source.readString()!!)
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<out MatchAddress?> = arrayOfNulls(size)
        }
    }
}
