/*
 * Holds eight optional Long values under role names, marked with Gson's @Expose and sent between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order and
 * Creator.createFromParcel reads them back in that same order, so the two lists must change
 * together. CREATOR exposes the Creator for the framework to use when rebuilding instances.
 */
package com.privivel.vinconnect.leads.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * salesRep has no default and must be passed, even as null; the other seven default to null.
 */
data class SalesAssignmentUsers (
    @Expose var salesRep: Long?,
    @Expose var splitSalesRep: Long? = null,
    @Expose var manager: Long? = null,
    @Expose var bdAgent: Long? = null,
    @Expose var customerServiceAgent: Long? = null,
    @Expose var receiveServiceLeads: Long? = null,
    @Expose var receiveServiceParts: Long? = null,
    @Expose var serviceRep: Long? = null
) : Parcelable {
    class Creator : Parcelable.Creator<SalesAssignmentUsers> {
        override fun createFromParcel(parcel: Parcel): SalesAssignmentUsers {
            // Arguments are positional, so each flag-and-value read must line up with the
            // constructor order. For example, salesRep = 5 with the rest null is written as 1, 5L,
            // then seven 0 flags, and it reads back as salesRep 5 with the rest null.
            return SalesAssignmentUsers(
                if ((parcel.readInt() == 0)) null else parcel.readLong(),
                if ((parcel.readInt() == 0)) null else parcel.readLong(),
                if ((parcel.readInt() == 0)) null else parcel.readLong(),
                if ((parcel.readInt() == 0)) null else parcel.readLong(),
                if ((parcel.readInt() == 0)) null else parcel.readLong(),
                if ((parcel.readInt() == 0)) null else parcel.readLong(),
                if ((parcel.readInt() == 0)) null else parcel.readLong(),
                if ((parcel.readInt() == 0)) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SalesAssignmentUsers?> {
            // Returns an array whose slots are all null, for the framework to fill.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    // Each nullable value is written as a presence flag (0 or 1) followed by the value when present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ?.let always runs in the else branch; it is there because a mutable property cannot
        // be smart-cast to non-null.
        if (salesRep == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            salesRep?.let { dest.writeLong(it) }
        }
        if (splitSalesRep == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            splitSalesRep?.let { dest.writeLong(it) }
        }
        if (manager == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            manager?.let { dest.writeLong(it) }
        }
        if (bdAgent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bdAgent?.let { dest.writeLong(it) }
        }
        if (customerServiceAgent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customerServiceAgent?.let { dest.writeLong(it) }
        }
        if (receiveServiceLeads == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receiveServiceLeads?.let { dest.writeLong(it) }
        }
        if (receiveServiceParts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receiveServiceParts?.let { dest.writeLong(it) }
        }
        if (serviceRep == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceRep?.let { dest.writeLong(it) }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SalesAssignmentUsers> = Creator()
    }
}
