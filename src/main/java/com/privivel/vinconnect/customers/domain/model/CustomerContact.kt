/*
 * Carries a customer's phone, email and address lists and their contact preferences across an
 * Android Parcel. Each of the four fields starts with an int flag: 0 for null, or 1 for present. A
 * present list then writes its size and each element's own parcel form, using the element type's
 * writeToParcel and CREATOR. A Parcel has no field names, so the reader must take values in
 * exactly the order the writer puts them down.
 */
package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Contact information for a customer
 */
data class CustomerContact(
    val phones: List<CustomerPhone>? = null,
    val emails: List<CustomerEmail>? = null,
    val addresses: List<CustomerAddress>? = null,
    val preferences: ContactPreferences? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (phones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many records to read. For
            // example, two phones write 1, then 2, then two phone records. An empty list writes 1
            // then 0 and comes back empty, not null.
            dest.writeInt(phones.size)
            phones.forEach { it.writeToParcel(dest, flags) }
        }
        
        if (emails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(emails.size)
            emails.forEach { it.writeToParcel(dest, flags) }
        }
        
        if (addresses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addresses.size)
            addresses.forEach { it.writeToParcel(dest, flags) }
        }
        
        if (preferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Preferences take no size, just the flag followed by the object's own fields.
            preferences.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerContact> {
            // Kotlin evaluates named arguments in the order they are written, so these four
            // entries must stay in the same order as writeToParcel. Otherwise a flag would be read
            // from another field's data.
            override fun createFromParcel(parcel: Parcel): CustomerContact = CustomerContact(
                phones = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<CustomerPhone>(size).apply {
                        // The capacity is preset from the read size, and the loop consumes exactly
                        // that many phone records from the parcel.
                        repeat(size) { add(CustomerPhone.CREATOR.createFromParcel(parcel)) }
                    }
                },
                emails = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<CustomerEmail>(size).apply {
                        repeat(size) { add(CustomerEmail.CREATOR.createFromParcel(parcel)) }
                    }
                },
                addresses = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<CustomerAddress>(size).apply {
                        repeat(size) { add(CustomerAddress.CREATOR.createFromParcel(parcel)) }
                    }
                },
                preferences = if (parcel.readInt() == 0) null else ContactPreferences.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<CustomerContact?> = arrayOfNulls(size)
        }
    }
}
