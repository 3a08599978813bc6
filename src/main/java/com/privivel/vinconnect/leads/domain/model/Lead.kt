/*
 * Lead is a sales lead record that Android can pass between components as a Parcel. writeToParcel
 * writes the properties in declaration order, and the Parcel constructor reads them back in
 * exactly that order, so any added, removed or reordered property must change both together.
 * Nested values go through their own writeToParcel or creator, enums go by name, and lists go as a
 * count followed by their items. CREATOR sends platform unmarshalling to the Parcel constructor.
 */
package com.privivel.vinconnect.leads.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.customers.domain.model.Customer

/**
 * Every property defaults to null, so Lead() is a valid empty lead, and writeToParcel still writes
 * a slot for each absent property.
 */
data class Lead(
    val assignments: LeadAssignment? = null,
    val buyer: Customer? = null,
    val coBuyer: Customer? = null,
    val createdUtc: String? = null,
    val dealerId: Long? = null,
    val isHot: Boolean? = null,
    val isOnShowroom: Boolean? = null,
    val leadGroupCategory: LeadCategory? = null,
    val leadId: Long? = null,
    val leadSource: LeadSource? = null,
    val leadStatus: LeadStatus? = null,
    val leadStatusType: LeadStatusType? = null,
    val leadType: LeadType? = null,
    val primaryVehicleOfInterest: VehicleOfInterest? = null,
    val tradeVehicles: List<LeadTradeVehicle>? = null,
    val vehiclesOfInterest: List<LeadVehiclesOfInterest>? = null
) : Parcelable {
    // Every nullable value except createdUtc is preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<LeadAssignment>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Customer.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Customer.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { LeadCategory.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<LeadSource>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { LeadStatus.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { LeadStatusType.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { LeadType.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<VehicleOfInterest>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            // A present list is read as a count followed by that many items; a count of 0 gives an
            // empty list, which differs from null, where only the flag 0 was written.
            mutableListOf<LeadTradeVehicle>().apply {
                val tradeVehiclesSize = parcel.readInt()
                repeat(tradeVehiclesSize) { add(parcelableCreator<LeadTradeVehicle>().createFromParcel(parcel)) }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            mutableListOf<LeadVehiclesOfInterest>().apply {
                val vehiclesOfInterestSize = parcel.readInt()
                repeat(vehiclesOfInterestSize) { add(parcelableCreator<LeadVehiclesOfInterest>().createFromParcel(parcel)) }
            }
        },
    )

    /**
     * Nothing written here is a file descriptor, so the contents mask is 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each block writes the flag 1 and then the value, or only 0 when the value is null,
        // matching the order the constructor reads.
        assignments?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        buyer?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        coBuyer?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // writeString encodes null by itself, so createdUtc needs no presence flag, and the
        // constructor reads it in the same slot with readString.
        dest.writeString(createdUtc)
        dealerId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // A Boolean takes two ints: present false is written as 1 then 0, and the reader's != 0
        // turns that back into false.
        isHot?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        isOnShowroom?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        // Enums travel as their name and are rebuilt with valueOf, so a name that no longer
        // matches any constant makes reading throw.
        leadGroupCategory?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        leadId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        leadSource?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        leadStatus?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        leadStatusType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        leadType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        primaryVehicleOfInterest?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // The size comes before the items so the reader knows how many items to read; two trade
        // vehicles are written as 1, 2, item, item.
        tradeVehicles?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        vehiclesOfInterest?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }

    /**
     * Parcelable needs a static CREATOR, so the companion object is given that name, and it builds
     * each Lead through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Lead> {
        override fun createFromParcel(parcel: Parcel): Lead {
            return Lead(parcel)
        }

        /**
         * The platform fills the array later, so every slot starts as null.
         */
        override fun newArray(size: Int): Array<Lead?> {
            return arrayOfNulls(size)
        }
    }
}
