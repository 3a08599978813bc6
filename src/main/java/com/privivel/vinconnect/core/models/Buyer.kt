/*
 * Describes a buyer through dealer and customer ids, a consumer id string and optional nested
 * personal information, name, company and contact objects, and adds read-only getters derived from
 * name and contact. To parcel it, writeToParcel writes the two ids, then the string, then each
 * nested object behind a presence flag, handing each one to its own writeToParcel. Creator reads
 * the same sequence back using each nested type's CREATOR. The derived getters are not constructor
 * properties, so they are not parceled and take no part in equals or hashCode.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class Buyer(
        @Expose
        val dealerId: Long?,
        @Expose
        val globalCustomerId: Long?,
        @Expose
        val commonConsumerId: String?,
        @Expose
        val personalInformation: PersonalInformation?,
        @Expose
        val name: CustomerName?,
        @Expose
        val company: Company?,
        @Expose
        val contact: Contact?
) : Parcelable {
        // Each nullable value except commonConsumerId is preceded by a presence flag: 0 for null, 1 for a value.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                if (dealerId == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(dealerId)
                }
                if (globalCustomerId == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(globalCustomerId)
                }
                // writeString carries null itself, so this field has no presence flag, and the
                // reader calls readString at the same position.
                dest.writeString(commonConsumerId)
                if (personalInformation == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        // The nested object writes its fields inline into the same parcel. The
                        // reader must therefore pass the parcel to PersonalInformation.CREATOR
                        // right after reading the flag, before anything else is read.
                        personalInformation.writeToParcel(dest, flags)
                }
                if (name == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        name.writeToParcel(dest, flags)
                }
                if (company == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        company.writeToParcel(dest, flags)
                }
                if (contact == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        contact.writeToParcel(dest, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Gives an empty string instead of null when name is absent, so callers always receive a
         * non-null String.
         */
        val customerName: String
                get() = name?.fullName ?: ""

        /**
         * Recomputed from contact on every access. It is null when contact is null and otherwise
         * is whatever primaryEmail returns; the two getters below behave the same way.
         */
        val primaryEmail: String?
                get() = contact?.primaryEmail()

        val primaryPhone: String?
                get() = contact?.primaryNumber()

        val address: String?
                get() = contact?.primaryAddress()

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Buyer> = Creator()
        }

        class Creator : Parcelable.Creator<Buyer> {
                override fun createFromParcel(parcel: Parcel): Buyer {
                        // The arguments are read in the written order: two flagged longs, the bare
                        // string, then four flag-and-object pairs. A nested CREATOR call consumes
                        // exactly the bytes its writeToParcel produced.
                        return Buyer(
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else PersonalInformation.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else CustomerName.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Buyer?> {
                        return arrayOfNulls(size)
                }
        }

}
