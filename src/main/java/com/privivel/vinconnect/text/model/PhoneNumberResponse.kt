/*
 * Carries a single phone number that is exposed to Gson and parcelled as just that one string.
 */
package com.privivel.vinconnect.text.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Represents a response holding a phone number
 */
data class PhoneNumberResponse(
        @Expose
        val phoneNumber: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumberResponse> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberResponse {
            // The !! throws if the parcel holds a null string, which the writer cannot produce for
            // this non-null property.
            return PhoneNumberResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneNumberResponse?> {
            return arrayOfNulls(size)
        }
    }
}
