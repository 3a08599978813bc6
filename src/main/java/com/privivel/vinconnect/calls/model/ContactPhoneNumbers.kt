/*
 * Holds one phone number with an optional extension and type label, mapped by Gson and carried in
 * Parcels as three strings.
 */
package com.privivel.vinconnect.calls.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class ContactPhoneNumbers(@field:Expose var number: String? = null,
                          @field:Expose var extension: String? = null,
                          @field:Expose var phoneType: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes number, extension and phoneType in that order; createFromParcel reads them back
     * positionally into the same constructor slots, and any of them may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(extension)
        dest.writeString(phoneType)
    }

    class Creator : Parcelable.Creator<ContactPhoneNumbers> {
        override fun createFromParcel(parcel: Parcel): ContactPhoneNumbers {
            return ContactPhoneNumbers(parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ContactPhoneNumbers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactPhoneNumbers> = Creator()
    }
}
