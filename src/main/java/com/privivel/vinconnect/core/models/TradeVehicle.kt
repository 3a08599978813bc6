/*
 * A Parcelable wrapper around one nullable vehicle id string exposed to Gson, which round-trips
 * through a single string slot in the parcel.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TradeVehicle(
    @Expose val vehicleId: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleId)
    }

    companion object CREATOR : Parcelable.Creator<TradeVehicle> {
        override fun createFromParcel(parcel: Parcel): TradeVehicle {
            // readString may return null, and the nullable field accepts that as written.
            return TradeVehicle(parcel.readString())
        }

        override fun newArray(size: Int): Array<TradeVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
