/*
 * Carries one customer's display data and flattens it into an Android Parcel so it can pass
 * between components. The parcel stores values without names, so writeToParcel and the CREATOR
 * companion must keep the same field order and types. CREATOR rebuilds the model by reading values
 * back in exactly the order they were written.
 */
package com.privivel.design_system.views.customer.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The [CustomerItemUIModel] holds the customer data shown in the customer views.
 */
data class CustomerItemUIModel(
    val globalCustomerId: Long,
    val customerThumbnail: String?,
    val customerName: String,
    val matchLeadVehicle: String?,
    val homePhoneNumber: String?,
    val cellPhoneNumber: String?,
    val workPhoneNumber: String?,
    val emailAddress: String?,
    val altEmailAddress: String?,
    val streetAddress: String?,
    val address: String?,
    val salesRep: String?,
    val hotIndicator: Boolean = false,
    val primaryButtonText: String? = null,
    val date: String? = null
) : Parcelable {
    /**
     * Writes this object to [Parcel]
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Fields are written in constructor order, and createFromParcel reads them back by
        // position, so any reordered, added or removed field must change both methods together.
        parcel.writeLong(globalCustomerId)
        parcel.writeString(customerThumbnail)
        parcel.writeString(customerName)
        parcel.writeString(matchLeadVehicle)
        parcel.writeString(homePhoneNumber)
        parcel.writeString(cellPhoneNumber)
        parcel.writeString(workPhoneNumber)
        parcel.writeString(emailAddress)
        parcel.writeString(altEmailAddress)
        parcel.writeString(streetAddress)
        parcel.writeString(address)
        parcel.writeString(salesRep)
        // The Boolean is stored as an Int, with 1 for true and 0 for false; on reading, any
        // nonzero value becomes true.
        parcel.writeInt(if (hotIndicator) 1 else 0)
        parcel.writeString(primaryButtonText)
        parcel.writeString(date)
    }

    /**
     * No special contents in [CustomerItemUIModel]
     */
    override fun describeContents(): Int {
        // Zero means no file descriptors are among the written values.
        return 0
    }

    /**
     * The parcelable creator that rebuilds a [CustomerItemUIModel] from a [Parcel].
     */
    companion object CREATOR : Parcelable.Creator<CustomerItemUIModel> {
        override fun createFromParcel(
            parcel: Parcel
        ): CustomerItemUIModel {
            // customerName is non-null, so the third read uses !! and throws if that string in the
            // parcel is null.
            return CustomerItemUIModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(
            size: Int
        ): Array<CustomerItemUIModel?> {
            // Every slot starts as null, at the requested size.
            return arrayOfNulls(size)
        }
    }
}
