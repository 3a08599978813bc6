/*
 * Holds eight nullable Long ids for the people or roles assigned to a record, with each field
 * marked @Expose for Gson. It is Parcelable so it can be passed through an Android Parcel.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order, so the two methods must always change together. The companion's CREATOR
 * is the static field the framework looks up to rebuild instances.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * The constructor's parameter order is also the read order, because createFromParcel passes the
 * values by position. Adding, removing or reordering a field needs matching edits in both
 * writeToParcel and createFromParcel, or later fields will be read from the wrong offsets.
 */
data class Assignments(
        @Expose
        val salesRep: Long?,
        @Expose
        val splitSalesRep: Long?,
        @Expose
        val manager: Long?,
        @Expose
        val bdAgent: Long?,
        @Expose
        val customerServiceAgent: Long?,
        @Expose
        val receiveServiceLeads: Long?,
        @Expose
        val receiveServiceParts: Long?,
        @Expose
        val serviceRep: Long?
) : Parcelable {
        // Each nullable value is preceded by a presence flag: 0 for null, 1 for a value.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // For example, salesRep = 42 writes int 1 and then long 42, while null writes only
                // int 0. Records therefore vary in size, and the reader must check each flag
                // before deciding whether a long follows.
                if (salesRep == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(salesRep)
                }
                if (splitSalesRep == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(splitSalesRep)
                }
                if (manager == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(manager)
                }
                if (bdAgent == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(bdAgent)
                }
                if (customerServiceAgent == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(customerServiceAgent)
                }
                if (receiveServiceLeads == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(receiveServiceLeads)
                }
                if (receiveServiceParts == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(receiveServiceParts)
                }
                if (serviceRep == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(serviceRep)
                }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Assignments> = Creator()
        }

        class Creator : Parcelable.Creator<Assignments> {
                override fun createFromParcel(parcel: Parcel): Assignments {
                        // Each argument reads its flag int first and reads the long only when the
                        // flag is nonzero. Kotlin evaluates arguments left to right, so the eight
                        // flag-and-value pairs line up with salesRep through serviceRep in the
                        // order they were written.
                        return Assignments(
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong())
                }

                /**
                 * Returns an array of the requested size in which every slot is null, for the
                 * framework to fill.
                 */
                override fun newArray(size: Int): Array<Assignments?> {
                        return arrayOfNulls(size)
                }
        }

}
