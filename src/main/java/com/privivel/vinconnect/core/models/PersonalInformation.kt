/*
 * A Parcelable holder for two nullable strings that Gson exposes. writeToParcel and
 * createFromParcel must keep the same order, gender then maritalStatus, because the parcel stores
 * values by position, not by name.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class PersonalInformation(
    @Expose val gender: String?,
    @Expose val maritalStatus: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gender)
        dest.writeString(maritalStatus)
    }

    companion object CREATOR : Parcelable.Creator<PersonalInformation> {
        override fun createFromParcel(parcel: Parcel): PersonalInformation {
            // Reads the strings in write order; swapping the two calls would swap gender and
            // maritalStatus.
            return PersonalInformation(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalInformation?> {
            return arrayOfNulls(size)
        }
    }
}
