/*
 * Carries the ids of trade-in vehicles returned when a trade-in is created, and moves them between
 * Android components as a Parcel. writeToParcel and CREATOR must agree on one layout: a presence
 * flag, then a count, then that many longs.
 */
package com.privivel.vinconnect.leads.tradein.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TradeInCreationResponse(
    @Expose val tradeInVehicleIds: List<Long>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeInCreationResponse> =
            object : Parcelable.Creator<TradeInCreationResponse> {
                override fun createFromParcel(parcel: Parcel) =
                    TradeInCreationResponse(
                        parcel.run {
                            // A 0 flag means the list was null. An empty list is written as 1 then
                            // 0, so it reads back as empty, not null.
                            if(readInt() == 0) {
                                null
                            } else {
                                val len = readInt()
                                val ids = ArrayList<Long>(len)
                                for(i in 0 until len){
                                    ids += readLong()
                                }
                                ids
                            }
                        }
                    )
                override fun newArray(size: Int) = arrayOfNulls<TradeInCreationResponse>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes flag 1, the size and each id, so [7, 9] becomes 1, 2, 7, 9. A null list writes
        // only 0.
        tradeInVehicleIds?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { id ->
                dest.writeLong(id)
            }
        }?: dest.writeInt(0)
    }
}
