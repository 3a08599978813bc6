/*
 * Aggregates a customer's identifiers, personal information, name, company, contact and note, and
 * writes the whole object graph into one Parcel. Each nullable non-string field is written as a
 * 0/1 presence int followed by its value, and nested models append their own fields through their
 * writeToParcel. createFromParcel reads everything back in exactly the same order, passing the
 * shared Parcel to each nested creator.
 */
package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Customer (
    var globalCustomerId: Long? = null,
    val commonConsumerId: String? = null,
    val dealerId: Long? = null,
    val personalInformation: PersonalInformation? = null,
    val name: Name? = null,
    val company: Company? = null,
    val contact: CustomerContact? = null,
    val note: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a globalCustomerId of 42 writes int 1 and then long 42, while null writes
        // only int 0. The reader must therefore check the marker before it reads a long.
        globalCustomerId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?:run {
            dest.writeInt(0)
        }

        dest.writeString(commonConsumerId)

        dealerId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?:run {
            dest.writeInt(0)
        }

        personalInformation?.let {
            dest.writeInt(1)
            // The nested model writes its fields directly into the same Parcel, so its creator
            // must consume exactly those values before the next marker is read.
            it.writeToParcel(dest, flags)
        } ?:run {
            dest.writeInt(0)
        }

        name?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?:run {
            dest.writeInt(0)
        }

        company?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?:run {
            dest.writeInt(0)
        }

        contact?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?:run {
            dest.writeInt(0)
        }

        dest.writeString(note)
    }

    companion object CREATOR: Parcelable.Creator<Customer> {
        override fun createFromParcel(source: Parcel): Customer {
            return Customer(
                globalCustomerId = if (source.readInt() == 0) null else source.readLong(),
                commonConsumerId = source.readString(),
                dealerId = if (source.readInt() == 0) null else source.readLong(),
                personalInformation = if (source.readInt() == 0) null else PersonalInformation.createFromParcel(source),
                name = if (source.readInt() == 0) null else Name.createFromParcel(source),
                company = if (source.readInt() == 0) null else Company.createFromParcel(source),
                contact = if (source.readInt() == 0) null else CustomerContact.CREATOR.createFromParcel(source),
                note = source.readString()
            )
        }

        override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)

    }
}
