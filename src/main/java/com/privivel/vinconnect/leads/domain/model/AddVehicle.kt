/*
 * Holds a lead id, a vehicle id and a primary flag. Gson maps them to the JSON keys in the
 * annotations, and the Parcelable code copies them between Android components. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.privivel.vinconnect.leads.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddVehicle(
    @SerializedName("autoleadId")
    @Expose
    var leadId: Long = 0,

    @SerializedName("autoId")
    @Expose
    var autoId: Long = 0,

    @SerializedName("isPrimary")
    @Expose
    var isPrimary: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(leadId)
        dest.writeLong(autoId)
        // The flag is written as an int, 1 for true and 0 for false. Reading treats any non-zero
        // value as true.
        dest.writeInt(if (isPrimary) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddVehicle> = object : Parcelable.Creator<AddVehicle> {
            override fun createFromParcel(parcel: Parcel): AddVehicle {
                return AddVehicle(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AddVehicle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
