/*
 * Holds the fields of an appointment to be created or patched on the server and carries them
 * between Android components as a Parcel. When Gson is set to exclude fields without @Expose, only
 * the marked fields are serialized, so id is left out. fromRemoteAppointment fills an existing
 * instance from a RemoteAppointment. The secondary constructor reads a Parcel, and writeToParcel
 * writes one using two private helpers for nullable longs and locations. The read order in the
 * constructor and the write order in writeToParcel must stay identical, or every later field is
 * decoded from the wrong bytes.
 */
package com.privivel.vinconnect.appointment.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date

/**
 * Every property is a var with a default, so an empty instance can be built first and then filled
 * by fromRemoteAppointment; id alone defaults to -1 instead of null.
 */
data class RemoteAppointmentCreatePatch(
        var id: Long? = -1,
        @Expose var status: String? = null,
        @Expose var location: RemoteAppointmentLocationInfo? = null,
        @Expose var leadId: Long? = null,
        @Expose var customerId: Long? = null,
        @Expose var startTimeUtc: Date? = null,
        @Expose var endTimeUtc: Date? = null,
        @Expose var startDateUtc: Date? = null,
        @Expose var endDateUtc: Date? = null,
        @Expose var notes: String? = null,
        @Expose var description: String? = null,
        @Expose var purpose: String? = null,
        @Expose var assignedUserId: Long? = null,
        @Expose var assignedUserType: String? = null,
        @Expose var dealerId: Long? = null,
        @Expose var remoteAppointmentLocation: RemoteAppointmentLocationInfo? = null,
        @Expose var confirmedByUserId: Long? = null
) : Parcelable {

    // Nullable values are stored as a 0/1 presence flag followed by the value.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentLocationInfo>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentLocationInfo>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong()
    )

    /**
     * Overwrites fields from remoteAppointment. Enums become their serverParam strings, and
     * related objects are reduced to their ids, which are null when the object is null. location
     * is copied into both location and remoteAppointmentLocation. startDateUtc, endDateUtc and
     * assignedUserType are not assigned, so they keep their earlier values.
     */
    fun fromRemoteAppointment(remoteAppointment: RemoteAppointment) {
        this.id = remoteAppointment.id
        this.status = remoteAppointment.status?.serverParam
        this.location = remoteAppointment.location
        this.leadId = remoteAppointment.lead?.id
        this.customerId = remoteAppointment.customer?.id
        this.startTimeUtc = remoteAppointment.startTimeUtc
        this.endTimeUtc = remoteAppointment.endTimeUtc
        this.notes = remoteAppointment.notes
        this.description = remoteAppointment.description
        this.purpose = remoteAppointment.purpose?.serverParam
        this.assignedUserId = remoteAppointment.assignedUser?.id
        this.dealerId = remoteAppointment.dealer?.id
        this.remoteAppointmentLocation = remoteAppointment.location
        this.confirmedByUserId = remoteAppointment.confirmedByUser?.id
    }

    /**
     * Strings use writeString and dates use writeSerializable, both of which accept null directly.
     * Longs and locations go through helpers that add a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableLong(parcel, id)
        parcel.writeString(status)
        writeNullableLocation(parcel, location, flags)
        writeNullableLong(parcel, leadId)
        writeNullableLong(parcel, customerId)
        parcel.writeSerializable(startTimeUtc)
        parcel.writeSerializable(endTimeUtc)
        parcel.writeSerializable(startDateUtc)
        parcel.writeSerializable(endDateUtc)
        parcel.writeString(notes)
        parcel.writeString(description)
        parcel.writeString(purpose)
        writeNullableLong(parcel, assignedUserId)
        parcel.writeString(assignedUserType)
        writeNullableLong(parcel, dealerId)
        writeNullableLocation(parcel, remoteAppointmentLocation, flags)
        writeNullableLong(parcel, confirmedByUserId)
    }

    /**
     * Null writes a single int 0. A value such as 42 writes int 1 and then long 42, matching the
     * constructor's "readInt() == 0 ? null : readLong()" pattern.
     */
    private fun writeNullableLong(parcel: Parcel, value: Long?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(value)
        }
    }

    /**
     * Same flag scheme for locations. After a 1, the location writes its own fields, which the
     * constructor reads back through the RemoteAppointmentLocationInfo creator.
     */
    private fun writeNullableLocation(parcel: Parcel, value: RemoteAppointmentLocationInfo?, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds an instance through the Parcel constructor; newArray returns an array of the given
     * size filled with nulls.
     */
    class Creator : Parcelable.Creator<RemoteAppointmentCreatePatch> {
        override fun createFromParcel(parcel: Parcel): RemoteAppointmentCreatePatch {
            return RemoteAppointmentCreatePatch(parcel)
        }

        override fun newArray(size: Int): Array<RemoteAppointmentCreatePatch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteAppointmentCreatePatch> = Creator()
    }
}
