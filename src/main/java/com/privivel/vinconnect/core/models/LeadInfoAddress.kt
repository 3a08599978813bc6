/*
 * Holds one postal address of a lead, with fields marked @Expose for Gson and passed between
 * Android components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR hands each parcel to that constructor, so both sides must
 * change together. getFullAddress builds a one-line display string from the street, city, state
 * and postal parts.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class LeadInfoAddress(
    @Expose
    val type: String?,
    @Expose
    val street1: String?,
    @Expose
    val street2: String?,
    @Expose
    val city: String?,
    @Expose
    val stateOrProvince: String?,
    @Expose
    val postalCode: String?,
    @Expose
    val countyOrRegion: String?,
    @Expose
    val country: String?,
    @Expose
    val isPreferred: Boolean?

) : Parcelable {
    /**
     * Nullable isPreferred is read as a presence int followed by a value int, and the value int is
     * read only when the presence int is nonzero; a zero flag gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    /**
     * Leaves out null street, city and postal parts; for example street1 "1 Main St", no street2,
     * city "Springfield", state "IL" and postal "62701" give "1 Main St Springfield, IL 62701".
     */
    fun getFullAddress(): String {
        val address = StringBuilder()
        if (street1 != null) {
            address.append(street1)
            if (street2 != null) {
                address.append(" $street2")
            }
            address.append(" ")
        }

        if (city != null) {
            address.append(city)
            address.append(", ")
        }

        address.append(stateOrProvince)
        address.append(" ")

        if (postalCode != null) {
            address.append(postalCode)
        }

        return address.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(street1)
        parcel.writeString(street2)
        parcel.writeString(city)
        parcel.writeString(stateOrProvince)
        parcel.writeString(postalCode)
        parcel.writeString(countyOrRegion)
        parcel.writeString(country)
        // Writes 0 for null, or else 1 followed by the value as 1 or 0, matching the two reads in
        // the parcel constructor.
        if (isPreferred == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(
                when (isPreferred) {
                    true -> 1
                    else -> 0
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadInfoAddress> {
        override fun createFromParcel(parcel: Parcel): LeadInfoAddress {
            return LeadInfoAddress(parcel)
        }

        override fun newArray(size: Int): Array<LeadInfoAddress?> {
            return arrayOfNulls(size)
        }
    }
}
