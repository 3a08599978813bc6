/*
 * Carries a customer's identity, phone numbers and optional address, and converts it to and from
 * an Android Parcel. writeToParcel writes the fields in a fixed order, and the private constructor
 * reached through CREATOR reads them back in that same order, so the two must change together. The
 * @Expose marks let a Gson instance that skips unannotated fields still map every property.
 */
package com.privivel.vinconnect.appointment.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class RemoteAppointmentCustomer(
    @Expose
    var id: Long?,
    @Expose
    var firstName: String?,
    @Expose
    var lastName: String?,
    @Expose
    var email: String?,
    @Expose
    var homePhoneNumber: String?,
    @Expose
    var workPhoneNumber: String?,
    @Expose
    var cellPhoneNumber: String?,
    @Expose
    var address: RemoteAppointmentAddress?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoteAppointmentCustomer> {
        override fun createFromParcel(parcel: Parcel): RemoteAppointmentCustomer {
            return RemoteAppointmentCustomer(parcel)
        }

        override fun newArray(size: Int): Array<RemoteAppointmentCustomer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read consumes exactly what the matching write produced. Reordering or dropping one read
     * shifts every value after it.
     */
    private constructor(parcel: Parcel) : this(
        id = if(parcel.readInt() == 0) null else parcel.readLong(),
        firstName = parcel.readString(),
        lastName = parcel.readString(),
        email = parcel.readString(),
        homePhoneNumber = parcel.readString(),
        workPhoneNumber = parcel.readString(),
        cellPhoneNumber = parcel.readString(),
        address = if(parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentAddress>().createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only 0. An id of 42 writes 1 and then 42, so the constructor checks the
        // flag before calling readLong.
        if(id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(id!!) }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(homePhoneNumber)
        dest.writeString(workPhoneNumber)
        dest.writeString(cellPhoneNumber)
        // The address is written inline with no class name, so reading depends on the flag and the
        // address creator instead of readParcelable.
        if(address == null){dest.writeInt(0)}else{dest.writeInt(1); address!!.writeToParcel(dest, flags)}
    }
}
