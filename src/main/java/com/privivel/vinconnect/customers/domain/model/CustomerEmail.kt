/*
 * Carries an email entry across a Parcel. The two strings go through writeString, which stores
 * null directly. The nullable Boolean is written as a presence flag followed by a 0 or 1 value.
 * createFromParcel reads them back in the same order.
 */
package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerEmail(
    val type: String? = null,
    val value: String? = null,
    val isPreferred: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
        if (isPreferred == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, false writes 1 then 0, while null writes only 0, so the reader skips
            // the second read for null.
            dest.writeInt(if (isPreferred) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerEmail> {
            override fun createFromParcel(parcel: Parcel): CustomerEmail = CustomerEmail(
                type = parcel.readString(),
                value = parcel.readString(),
                isPreferred = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<CustomerEmail?> = arrayOfNulls(size)
        }
    }
}
