/*
 * Holds a count and a list of trade-in specs, with Gson mapping the JSON keys "count" and "items",
 * and parcels both fields by hand. Each field is written as a 0/1 presence flag followed by its
 * value. The count comes first, then the list size and each TradeInSpecs through its own
 * writeToParcel. createFromParcel must read in exactly this order, because a Parcel has no field
 * names and any mismatch shifts every later read.
 */
package com.privivel.vinconnect.leads.tradein.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.leads.models.TradeInSpecs

data class TradeInLeadVehiclesResponse(
    @Expose
    @SerializedName("count")
    var count: Long?,

    @Expose
    @SerializedName("items")
    var tradeInVehicles: List<TradeInSpecs>?

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeInLeadVehiclesResponse> =
            object : Parcelable.Creator<TradeInLeadVehiclesResponse> {
                override fun createFromParcel(parcel: Parcel) =
                    TradeInLeadVehiclesResponse(
                        parcel.run {
                            // Flag 0 gives a null count; otherwise the next long is the count.
                            if(readInt() == 0) { // count
                                null
                            } else {
                                readLong()
                            }
                        },
                        parcel.run {
                            if(readInt() == 0) { // trade in specs
                                null
                            } else {
                                val len = readInt()
                                val ids = ArrayList<TradeInSpecs>(len)
                                for(i in 0 until len){
                                    // TradeInSpecs.CREATOR must consume exactly what
                                    // TradeInSpecs.writeToParcel wrote for each element, or every
                                    // following element is misread.
                                    ids += TradeInSpecs.CREATOR.createFromParcel(parcel)
                                }
                                ids
                            }
                        }
                    )
                override fun newArray(size: Int) = arrayOfNulls<TradeInLeadVehiclesResponse>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        count?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        }?: dest.writeInt(0)

        tradeInVehicles?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        }?: dest.writeInt(0)
    }
}
