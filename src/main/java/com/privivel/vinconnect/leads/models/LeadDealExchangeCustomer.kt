/*
 * Holds a customer's contact details as exposed to Gson and moves them between components as a
 * Parcel. writeToParcel and createFromParcel share one fixed field order. The two nullable Longs,
 * globalCustomerId and postalCode, are each preceded by an int flag (0 for null, 1 for present),
 * while the strings are written directly.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class LeadDealExchangeCustomer(
        @Expose val globalCustomerId: Long?,
        @Expose val firstName: String?,
        @Expose val lastName: String?,
        @Expose val email: String?,
        @Expose val postalCode: Long?,
        @Expose val cellPhone: String?,
        @Expose val phone: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeadDealExchangeCustomer> {
            // The order must match writeToParcel: flag and id, then three strings, then flag and
            // postal code, then the two phone strings.
            override fun createFromParcel(source: Parcel): LeadDealExchangeCustomer = source.run {
                LeadDealExchangeCustomer(
                        readInt().let { if (it == 0) null else readLong() },
                        readString(),
                        readString(),
                        readString(),
                        readInt().let { if (it == 0) null else readLong() },
                        readString(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<LeadDealExchangeCustomer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            globalCustomerId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(firstName)
            writeString(lastName)
            writeString(email)
            // Because postalCode is numeric, present code 90210 is written as 1 then 90210, and a
            // code with leading zeros comes back without them.
            postalCode?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(cellPhone)
            writeString(phone)
        }

    }
}
