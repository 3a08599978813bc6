/*
 * Holds one sales lead (dealer, buyer and co-buyer, source, status strings, hot and showroom
 * flags, two vehicle lists and assignments) so it can be read from Gson-exposed JSON and passed
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order. Nested Buyer,
 * LeadInfoLeadSource, TradeVehicle and Assignments values are written and read by their own
 * writeToParcel and CREATOR. Adding, removing or reordering a field in one method without the
 * other shifts every later read.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Every property is nullable, and each nullable value gets its own null path in the parcel format.
 */
data class LeadInfo (

    @Expose
    val leadId: Long?,

    @Expose
    val dealerId: Long?,

    @Expose
    val buyer: Buyer?,

    @Expose
    val coBuyer: Buyer?,

    @Expose
    val leadSource: LeadInfoLeadSource?,

    @Expose
    val leadStatus: String?,

    @Expose
    val leadStatusType: String?,

    @Expose
    val leadType: String?,

    @Expose
    val leadGroupCategory: String?,

    @Expose
    val createdUtc: String?,

    @Expose
    val isHot: Boolean?,

    @Expose
    val isOnShowroom: Boolean?,

    @Expose
    val vehiclesOfInterest: List<TradeVehicle>?,

    @Expose
    val tradeVehicles: List<TradeVehicle>?,

    @Expose
    val assignments: Assignments?
) : Parcelable {
    /**
     * 0 declares no special contents such as file descriptors in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values other than strings are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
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
        if (buyer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            buyer.writeToParcel(dest, flags)
        }
        if (coBuyer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coBuyer.writeToParcel(dest, flags)
        }
        if (leadSource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            leadSource.writeToParcel(dest, flags)
        }
        dest.writeString(leadStatus)
        dest.writeString(leadStatusType)
        dest.writeString(leadType)
        dest.writeString(leadGroupCategory)
        dest.writeString(createdUtc)
        if (isHot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean becomes two ints: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            dest.writeInt(if (isHot) 1 else 0)
        }
        if (isOnShowroom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOnShowroom) 1 else 0)
        }
        if (vehiclesOfInterest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0 and reads back as an empty list, which stays distinct from null
            // (a single 0).
            dest.writeInt(vehiclesOfInterest.size)
            // Elements are written back to back with no per-element flag, because the list type
            // does not allow null elements.
            vehiclesOfInterest.forEach { vehicle -> vehicle.writeToParcel(dest, flags) }
        }
        if (tradeVehicles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tradeVehicles.size)
            tradeVehicles.forEach { vehicle -> vehicle.writeToParcel(dest, flags) }
        }
        if (assignments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Assignments is written last, so createFromParcel must also read it last.
            assignments.writeToParcel(dest, flags)
        }
    }

    /**
     * Naming the companion CREATOR lets Android find the creator through the class's CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<LeadInfo> {
        override fun createFromParcel(parcel: Parcel): LeadInfo {
            // Each readInt here consumes a presence flag: 0 means null, and any other value means
            // the payload follows.
            val leadId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val dealerId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val buyer = if (parcel.readInt() == 0) {
                null
            } else {
                // The nested creator consumes exactly what Buyer.writeToParcel wrote, leaving the
                // parcel at the next field's flag.
                Buyer.CREATOR.createFromParcel(parcel)
            }
            val coBuyer = if (parcel.readInt() == 0) {
                null
            } else {
                Buyer.CREATOR.createFromParcel(parcel)
            }
            val leadSource = if (parcel.readInt() == 0) {
                null
            } else {
                LeadInfoLeadSource.CREATOR.createFromParcel(parcel)
            }
            // readString returns null for a string written as null, so the strings need no
            // presence flag.
            val leadStatus = parcel.readString()
            val leadStatusType = parcel.readString()
            val leadType = parcel.readString()
            val leadGroupCategory = parcel.readString()
            val createdUtc = parcel.readString()
            val isHot = if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero int reads as true, which matches the 1 written for true.
                parcel.readInt() != 0
            }
            val isOnShowroom = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val vehiclesOfInterest = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the stored count. For a count of 3, three TradeVehicle
                // records are read one after another.
                val vehicles = ArrayList<TradeVehicle>(size)
                for (i in 0 until size) {
                    vehicles.add(TradeVehicle.CREATOR.createFromParcel(parcel))
                }
                vehicles
            }
            val tradeVehicles = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val vehicles = ArrayList<TradeVehicle>(size)
                for (i in 0 until size) {
                    vehicles.add(TradeVehicle.CREATOR.createFromParcel(parcel))
                }
                vehicles
            }
            val assignments = if (parcel.readInt() == 0) {
                null
            } else {
                Assignments.CREATOR.createFromParcel(parcel)
            }
            return LeadInfo(
                leadId,
                dealerId,
                buyer,
                coBuyer,
                leadSource,
                leadStatus,
                leadStatusType,
                leadType,
                leadGroupCategory,
                createdUtc,
                isHot,
                isOnShowroom,
                vehiclesOfInterest,
                tradeVehicles,
                assignments
            )
        }

        /**
         * Android uses this to build typed arrays of LeadInfo, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<LeadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
