/*
 * Pairs a contact id with an account id and makes the pair Parcelable, so it can travel between
 * Android components.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class CustomerResponse(
    @Expose
    var contactId: Long,

    @Expose
    var accountId: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes contactId and then accountId; createFromParcel reads them back in that same order, so
     * the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contactId)
        dest.writeLong(accountId)
    }

    companion object CREATOR : Parcelable.Creator<CustomerResponse> {
        override fun createFromParcel(parcel: Parcel): CustomerResponse {
            // Kotlin evaluates arguments left to right, so the first long read becomes contactId
            // and the second becomes accountId.
            return CustomerResponse(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<CustomerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
