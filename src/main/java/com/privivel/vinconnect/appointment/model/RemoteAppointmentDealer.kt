/*
 * Holds a dealer's optional id and name, and writes them to an Android Parcel and reads them back
 * through CREATOR in a matching fixed order.
 */
package com.privivel.vinconnect.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class RemoteAppointmentDealer(
    @Expose
    var id: Long?,
    @Expose
    var name: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoteAppointmentDealer> {
        override fun createFromParcel(parcel: Parcel): RemoteAppointmentDealer {
            return RemoteAppointmentDealer(parcel)
        }

        override fun newArray(size: Int): Array<RemoteAppointmentDealer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order of reads must mirror writeToParcel: first the id flag, then the id if the flag is
     * set, then the name.
     */
    private constructor(parcel: Parcel) : this(
        id = if(parcel.readInt() == 0) null else parcel.readLong(),
        name = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int flag makes a null id readable. Strings need no flag because Parcel handles a
        // null string itself.
        if(id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(id!!) }
        dest.writeString(name)
    }
}
