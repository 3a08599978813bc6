/*
 * Holds a vehicle characteristic's display name and optional book key, which Gson fills from the
 * JSON fields "name" and "vehicleBookKey", and which can be passed through a Parcel. toString
 * returns only the name, so the object shows as that text wherever toString is used.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleCharacteristic(
    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName("vehicleBookKey")
    @Expose
    var key: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(key)
        }
    }

    override fun toString() = name

    companion object CREATOR : Parcelable.Creator<VehicleCharacteristic> {
        override fun createFromParcel(parcel: Parcel): VehicleCharacteristic {
            // Reads name, then key, in the order writeToParcel wrote them; name comes from a
            // non-null property, so the !! holds for parcels this class wrote.
            return VehicleCharacteristic(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VehicleCharacteristic?> {
            return arrayOfNulls(size)
        }
    }
}
