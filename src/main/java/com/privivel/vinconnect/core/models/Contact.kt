/*
 * Holds a contact's phone, email and address entries, picks preferred values from them, and passes
 * them between Android components as a Parcel. Each phone or email lookup returns the value of the
 * first entry whose type string matches. Phones are preferred in the order cell, home, work.
 * writeToParcel writes each list as a presence flag, then a size, then its elements, and
 * createFromParcel must read phones, emails and addresses back in that same order.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.customers.model.CRMPhoneType

data class Contact(
    @Expose val phones: List<LeadInfoEmail>?,
    @Expose val emails: List<LeadInfoEmail>?,
    @Expose val addresses: List<LeadInfoAddress>?
) : Parcelable {
    /**
     * Falls through each type in turn, so this is null only when no cell, home or work entry
     * exists. For example, with only a work phone, the work number is returned.
     */
    fun primaryNumber() = cellNumber() ?: homeNumber() ?: workNumber()

    /**
     * Only the first address is used. The result is null when the list is null or empty.
     */
    fun primaryAddress() = addresses?.firstOrNull()?.getFullAddress()

    fun cellNumber() = resolvePhone(CRMPhoneType.Cell)

    fun homeNumber() = resolvePhone(CRMPhoneType.Home)

    fun workNumber() = resolvePhone(CRMPhoneType.Work)

    fun primaryEmail() = resolveEmail("Primary")

    fun alternateEmail() = resolveEmail("Alternate")

    private fun resolveEmail(type: String): String? {
        // The type match is an exact, case-sensitive string comparison. When two entries share a
        // type, the later one is never returned.
        return emails?.firstOrNull { it.type == type }?.value
    }

    private fun resolvePhone(type: CRMPhoneType?): String? {
        // Matches against the enum's rawValue. A null type turns into a null key, which matches
        // entries whose type is null.
        return phones?.firstOrNull { it.type == type?.rawValue }?.value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A flag of 0 marks a null list, and a flag of 1 is followed by the size, so an empty list
        // survives as empty rather than becoming null.
        if (phones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(phones.size)
            for (email in phones) {
                email.writeToParcel(dest, flags)
            }
        }
        if (emails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(emails.size)
            for (email in emails) {
                email.writeToParcel(dest, flags)
            }
        }
        if (addresses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addresses.size)
            for (address in addresses) {
                address.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // The reads mirror writeToParcel exactly. For example, the ints 0, 1, 2 mean no
            // phones, then an email list of two entries, which must be read before the address
            // flag.
            val phones: MutableList<LeadInfoEmail>? = if (parcel.readInt() == 0) null else {
                val size: Int = parcel.readInt()
                val list: MutableList<LeadInfoEmail> = ArrayList<LeadInfoEmail>(size)
                for (i in 0 until size!!) {
                    list!!.add(
                        LeadInfoEmail.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                list
            }
            val emails: MutableList<LeadInfoEmail>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list: MutableList<LeadInfoEmail> = ArrayList(size)
                for (i in 0 until size) {
                    list.add(
                        LeadInfoEmail.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                list
            }
            val addresses: List<LeadInfoAddress>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list: MutableList<LeadInfoAddress> = ArrayList<LeadInfoAddress>(size)
                for (i in 0 until size) {
                    list.add(
                        LeadInfoAddress.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                list
            }
            return Contact(
                phones,
                emails,
                addresses
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }

}
