/*
 * Carries one lead row for a customer as an immutable value, read from JSON through the Exposed
 * fields and passed between Android components as a Parcelable. Its parcel layout is fixed: three
 * ids, three nested objects, four strings, two booleans and the vehicle summary. writeToParcel and
 * CREATOR.createFromParcel must keep that exact order. Each nested object is written inline by its
 * own writeToParcel and read back by its own CREATOR.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.core.models.LeadInfoLeadSource

data class CustomerLeadBatchItem(
    @Expose
    val customerId: Long?,

    @Expose
    val leadId: Long?,

    @Expose
    val dealerId: Long?,

    @Expose
    val contact: LeadCustomerId?,

    @Expose
    val coBuyerContact: LeadCustomerId?,

    @Expose
    val leadSource: LeadInfoLeadSource?,

    @Expose
    val leadStatus: String?,

    @Expose
    val leadStatusType: String?,

    @Expose
    val leadGroupCategory: String?,

    @Expose
    val createdUtc: String?,

    @Expose
    val isHot: Boolean?,

    @Expose
    val isOnShowroom: Boolean?,

    @Expose
    val primaryVehicleOfInterest: LeadVehicleSummary?

): Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable id is stored as int 1 and then the long, or only int 0. For example, leadId 7
     * writes 1 and 7L, and a null dealerId writes 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (customerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(customerId)
        }

        if (leadId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(leadId)
        }

        if (dealerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dealerId)
        }

        // After the flag, the contact's own bytes follow inline, so the reader must call
        // LeadCustomerId.CREATOR at exactly this spot.
        if (contact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contact.writeToParcel(dest, flags)
        }

        if (coBuyerContact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coBuyerContact.writeToParcel(dest, flags)
        }

        if (leadSource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            leadSource.writeToParcel(dest, flags)
        }


        // The strings take no presence flag because writeString can store null and readString
        // gives it back as null.
        dest.writeString(leadStatus)

        dest.writeString(leadStatusType)

        dest.writeString(leadGroupCategory)

        dest.writeString(createdUtc)

        // A nullable Boolean takes two ints: the presence flag and then 1 or 0. A false isHot
        // writes 1, 0, while a null writes only 0.
        if (isHot == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(if (isHot) 1 else 0)
        }

        if (isOnShowroom == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(if (isOnShowroom) 1 else 0)
        }

       // Written last and read last, so any field added later must go in the same place on both
       // sides.
       if (primaryVehicleOfInterest == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            primaryVehicleOfInterest.writeToParcel(dest, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerLeadBatchItem> =
            object : Parcelable.Creator<CustomerLeadBatchItem> {
                // The named arguments run top to bottom, in the same order as the writes. Each
                // flagged field reads its value only when the flag is nonzero, so a null never
                // consumes the next field's bytes.
                override fun createFromParcel(source: Parcel): CustomerLeadBatchItem {
                    return CustomerLeadBatchItem(
                        customerId = if (source.readInt() == 0) null else source.readLong(),
                        leadId = if (source.readInt() == 0) null else source.readLong(),
                        dealerId = if (source.readInt() == 0) null else source.readLong(),
                        contact = if(source.readInt() == 0) null else LeadCustomerId.CREATOR.createFromParcel(source),
                        coBuyerContact = if(source.readInt() == 0) null else LeadCustomerId.CREATOR.createFromParcel(source),
                        leadSource = if(source.readInt() == 0) null else LeadInfoLeadSource.CREATOR.createFromParcel(source),
                        leadStatus = source.readString(),
                        leadStatusType = source.readString(),
                        leadGroupCategory = source.readString(),
                        createdUtc = source.readString(),
                        isHot = if(source.readInt() == 0) null else source.readInt() != 0,
                        isOnShowroom = if(source.readInt() == 0) null else source.readInt() != 0,
                        primaryVehicleOfInterest = if(source.readInt() == 0) null else LeadVehicleSummary.CREATOR.createFromParcel(source),
                    )
                }

                // Returns an array of the requested size filled with nulls, as Parcel expects for
                // typed arrays.
                override fun newArray(size: Int): Array<CustomerLeadBatchItem?> {
                    return arrayOfNulls(size)
                }
            }



    }
}
