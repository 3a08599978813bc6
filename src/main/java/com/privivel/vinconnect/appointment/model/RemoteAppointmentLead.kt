/*
 * Links an optional lead id, an autoId and a nested vehicle, and sends them through an Android
 * Parcel. Each of the three fields is preceded by an int presence flag. The private constructor
 * reads them back in the exact order that writeToParcel writes them.
 */
package com.privivel.vinconnect.appointment.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class RemoteAppointmentLead(
    @Expose
    var id: Long?,
    @Expose
    var autoId: Long?,
    @Expose
    var vehicle: RemoteAppointmentVehicle?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoteAppointmentLead> {
        override fun createFromParcel(parcel: Parcel): RemoteAppointmentLead {
            return RemoteAppointmentLead(parcel)
        }

        override fun newArray(size: Int): Array<RemoteAppointmentLead?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Three flag checks run in sequence. For example, with id=5, autoId=null and a vehicle
     * present, the parcel holds 1, 5, 0, 1 and then the vehicle's own fields.
     */
    private constructor(parcel: Parcel) : this(
        id = if(parcel.readInt() == 0) null else parcel.readLong(),
        autoId = if(parcel.readInt()  == 0) null else parcel.readLong(),
        vehicle = if(parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentVehicle>().createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(id!!) }
        if(autoId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(autoId!!) }
        // The vehicle writes its fields straight into this parcel, so the constructor must hand
        // the same parcel to the vehicle creator immediately after reading the flag.
        if(vehicle==null)dest.writeInt(0)else{dest.writeInt(1); vehicle!!.writeToParcel(dest,flags)}
    }
}
