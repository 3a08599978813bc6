/*
 * A vehicle summary that Gson maps from the JSON keys imageURL and createdUTC onto imageUrl and
 * vehicleCreated, and that Android can pass between components as a Parcelable. writeToParcel lays
 * out two flagged ints, four strings and a serialized Date, and createFromParcel must read them
 * back in exactly that order.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Vehicle(
    var id: Int? = null,
    var year: Int? = null,
    var make: String? = null,
    var model: String? = null,
    var trim: String? = null,
    @SerializedName("imageURL")
    var imageUrl: String? = null,
    @SerializedName("createdUTC")
    var vehicleCreated: Date? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year!!)
        }
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(trim)
        dest.writeString(imageUrl)
        // Date is Serializable, so both a set and a null date can pass through this slot.
        dest.writeSerializable(vehicleCreated)
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {

        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
