/*
 * Models one address as a Gson-serialized Parcelable. The Parcel constructor reads the seven
 * fields in the exact order writeToParcel writes them. addressType travels as its enum name, or
 * null, and is restored with valueOf. formatAddress builds a one-line display string from the
 * street, city, state and postal code, leaving out county and country.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One postal address of a customer's contact information.
 */
data class Address(
    @Expose
    @SerializedName("addressType")
    var addressType: AddressType? = null,
    @Expose
    @SerializedName("addressLineOne")
    var addressLineOne: String? = null,
    @Expose
    @SerializedName("city")
    var city: String? = null,
    @Expose
    @SerializedName("state")
    var state: String? = null,
    @Expose
    @SerializedName("postalCode")
    var postalCode: String? = null,
    @Expose
    @SerializedName("county")
    var county: String? = null,
    @Expose
    @SerializedName("country")
    var country: String? = null
) : Parcelable {

    enum class AddressType {
        PRIMARY
    }

    /**
     * Field order here must match writeToParcel exactly or every value shifts. A type name that is
     * not in AddressType makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?.let { AddressType.valueOf(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * "Line one, City, ST 12345"; parts that are blank are left out.
     */
    fun formatAddress(): String {
        // Example: state "S" and postalCode null give "S". With addressLineOne "L" and a blank
        // city, the result is "L, S". When every part is blank, the result is an empty string.
        val stateAndZip = listOf(state, postalCode).filterNot { it.isNullOrBlank() }.joinToString(" ")
        return listOf(addressLineOne, city, stateAndZip).filterNot { it.isNullOrBlank() }.joinToString(", ")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressType?.name)
        parcel.writeString(addressLineOne)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(county)
        parcel.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild an Address from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
