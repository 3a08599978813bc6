package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Gender and marital status, in that order, both in the parcel and in the constructor. Sent as is
 * in PatchCustomerRequest, hence the Expose marks.
 */
data class PersonalInformation(
    @Expose val gender: String? = null,
    @Expose val maritalStatus: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gender)
        dest.writeString(maritalStatus)
    }

    companion object CREATOR: Parcelable.Creator<PersonalInformation> {
        override fun createFromParcel(source: Parcel): PersonalInformation {
            return PersonalInformation(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<PersonalInformation?> = arrayOfNulls(size)

    }
}
