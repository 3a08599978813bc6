/*
 * Wraps a single optional id so it can be mapped by Gson and passed through an Android Parcel. The
 * layout is one int flag, followed by a long only when the id is present.
 */
package com.privivel.vinconnect.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class RemoteAppointmentIdField(
    @Expose
    var id: Long?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoteAppointmentIdField> {
        override fun createFromParcel(parcel: Parcel): RemoteAppointmentIdField {
            return RemoteAppointmentIdField(parcel)
        }

        override fun newArray(size: Int): Array<RemoteAppointmentIdField?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        id = if(parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value 0 marks a null id. Any other id, including zero itself, writes 1 and then the
        // long, so an id of 0 still survives the round trip.
        if(id == null)dest.writeInt(0)else{dest.writeInt(1); dest.writeLong(id!!)}
    }
}
