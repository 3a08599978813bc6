/*
 * Holds an optional company name and writes it to and reads it from an Android Parcel as one
 * nullable string.
 */
package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Company(
    val name: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<Company> {
        override fun createFromParcel(source: Parcel): Company {
            // Reads back the single string that writeToParcel wrote, so a null name comes back as
            // null.
            return Company(source.readString())
        }

        override fun newArray(size: Int): Array<Company?> = arrayOfNulls(size)

    }
}
