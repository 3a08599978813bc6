/*
 * Pairs a lead id with a list of TradeInSpecs for Gson. It parcels them as a long, then a count,
 * then each element's own parcel data in sequence.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TradeInCreation(
    @Expose val leadId: Long,
    @Expose val vehicles: List<TradeInSpecs>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(leadId)
        // The size goes first so that createFromParcel knows how many TradeInSpecs entries to
        // read. For an empty list only the 0 is written.
        dest.writeInt(vehicles.size)
        vehicles.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TradeInCreation> {
        override fun createFromParcel(parcel: Parcel): TradeInCreation {
            return TradeInCreation(
                parcel.readLong(),
                parcel.readInt().let {
                    // Presizes the list to the count. Each createFromParcel call then consumes one
                    // element's fields from the shared parcel position.
                    val list = ArrayList<TradeInSpecs>(it)
                    for(i in 0 until it) list.add(TradeInSpecs.CREATOR.createFromParcel(parcel))
                    list
                })
        }

        override fun newArray(size: Int): Array<TradeInCreation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeInCreation> = Creator()
    }

}
