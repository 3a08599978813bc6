/*
 * Holds the parts of a person's name as mutable fields; Gson maps them to the JSON keys first,
 * last, middle and suffix, and all four default to null, so an empty Name can be built.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Name(
    @Expose
    @SerializedName("first")
    var firstName: String? = null,
    @Expose
    @SerializedName("last")
    var lastName: String? = null,
    @Expose
    @SerializedName("middle")
    var middleName: String? = null,
    @Expose
    @SerializedName("suffix")
    var suffix: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them (first, last, middle, suffix);
     * changing the order on one side only would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(suffix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Name> {
        override fun createFromParcel(parcel: Parcel): Name {
            return Name(parcel)
        }

        override fun newArray(size: Int): Array<Name?> {
            return arrayOfNulls(size)
        }
    }
}
