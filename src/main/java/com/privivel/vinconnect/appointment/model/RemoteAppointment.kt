/*
 * Holds one appointment record, with Gson's Expose on every backing field, and carries it between
 * Android components as a Parcelable. It also orders appointments by start time through
 * Comparable, and builds a one-line vehicle label from the lead's vehicle. writeToParcel and
 * CREATOR.createFromParcel form a hand-written pair that must handle the fields in the same order
 * and with the same encoding. Nullable objects, the id, the enums and the boolean are preceded by
 * an int presence flag, while dates and strings are written bare.
 */
package com.privivel.vinconnect.appointment.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.dashboard.models.DashboardListItem
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM. Tools that build objects reflectively can use it.
 */
data class RemoteAppointment(
    @field:Expose
    var id: Long? = -1L,
    @field:Expose
    var dealer: RemoteAppointmentDealer? = null,
    @field:Expose
    var customer: RemoteAppointmentCustomer? = null,
    @field:Expose
    var lead: RemoteAppointmentLead? = null,
    @field:Expose
    var visit: RemoteAppointmentIdField? = null,
    @field:Expose
    var customerProcess: RemoteAppointmentIdField? = null,
    @field:Expose
    var location: RemoteAppointmentLocationInfo? = null,
    @field:Expose
    var status: RemoteAppointmentStatus? = null,
    @field:Expose
    var purpose: RemoteSalesAppointmentPurpose? = null,
    @field:Expose
    var isConfirmed: Boolean? = null,
    @field:Expose
    var startTimeUtc: Date? = null,
    @field:Expose
    var endTimeUtc: Date? = null,
    @field:Expose
    var assignedUser: RemoteAppointmentUser? = null,
    @field:Expose
    var description: String? = null,
    @field:Expose
    var notes: String? = null,
    @field:Expose
    var createdByUser: RemoteAppointmentUser? = null,
    @field:Expose
    var createdDateUtc: Date? = null,
    @field:Expose
    var lastEditedByUser: RemoteAppointmentUser? = null,
    @field:Expose
    var lastEditedDateUtc: Date? = null,
    @field:Expose
    var confirmedByUser: RemoteAppointmentUser? = null,
    @field:Expose
    var confirmedDateUtc: Date? = null,
    @field:Expose
    var completedByUser: RemoteAppointmentUser? = null,
    @field:Expose
    var completedDateUtc: Date? = null,
    @field:Expose
    var rescheduledByUser: RemoteAppointmentUser? = null,
    @field:Expose
    var rescheduledDateUtc: Date? = null

) : DashboardListItem(), Parcelable, Comparable<RemoteAppointment> {
    // Orders by start time. Appointments without a start time sort after those with one and
    // compare as equal among themselves, so they keep their relative place in a stable sort
    // instead of throwing.
    override fun compareTo(other: RemoteAppointment): Int = when {
        // The !! is needed because startTimeUtc is a mutable var, so the null check above cannot
        // smart-cast it.
        startTimeUtc != null && other.startTimeUtc != null -> startTimeUtc!!.compareTo(other.startTimeUtc)
        startTimeUtc != null -> -1
        other.startTimeUtc != null -> 1
        else -> 0
    }

    // Joins year, make and model with spaces and drops a null make or model. For example, year
    // 2019, make "Ford" and model null give "2019 Ford". A missing lead, vehicle or year, or a
    // year of 1900 or lower, gives an empty string, never null.
    val vehicleString: String
        get() {
            val vehicle = lead?.vehicle
            if (vehicle?.year != null && vehicle.year!! > 1900) {
                return vehicle.let {
                    listOfNotNull(
                        vehicle.year.toString(),
                        vehicle.make,
                        vehicle.model
                    )
                }.joinToString(" ")
            }
            return ""
        }

    override fun describeContents() = 0
    // Each nullable non-string, non-date field is written as an int flag, 1 for present and 0 for
    // null, followed by its payload only when present. createFromParcel reads the flag first to
    // decide whether to read a payload, so any field added or reordered here must change there in
    // step.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, id 42 writes int 1 then long 42, and a null id writes only int 0. This
        // keeps null distinct from the default -1.
        id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        dealer?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        customer?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        lead?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        visit?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        customerProcess?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        location?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        // Enums travel by constant name and are restored with valueOf. A name that no longer
        // exists in the enum throws when the appointment is read back.
        status?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        purpose?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        // Two ints: the presence flag, then 1 for true or 0 for false.
        isConfirmed?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        // Dates need no flag because writeSerializable and readSerializable already round-trip
        // null.
        writeSerializable(startTimeUtc)
        writeSerializable(endTimeUtc)
        assignedUser?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        // writeString accepts null and readString returns it, so description and notes also skip
        // the flag.
        writeString(description)
        writeString(notes)
        createdByUser?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeSerializable(createdDateUtc)
        lastEditedByUser?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeSerializable(lastEditedDateUtc)
        confirmedByUser?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeSerializable(confirmedDateUtc)
        completedByUser?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeSerializable(completedDateUtc)
        rescheduledByUser?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeSerializable(rescheduledDateUtc)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is where the Android framework
         * looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteAppointment> = object : Parcelable.Creator<RemoteAppointment> {
            // Kotlin evaluates named arguments in the order they are written at the call site. The
            // order of these arguments is therefore the read order, and it must match
            // writeToParcel field for field. Each flag read sits just before its payload read in
            // the same expression.
            override fun createFromParcel(parcel: Parcel): RemoteAppointment = RemoteAppointment(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                dealer = if (parcel.readInt() == 0) null else RemoteAppointmentDealer.CREATOR.createFromParcel(parcel),
                customer = if (parcel.readInt() == 0) null else RemoteAppointmentCustomer.CREATOR.createFromParcel(parcel),
                lead = if (parcel.readInt() == 0) null else RemoteAppointmentLead.CREATOR.createFromParcel(parcel),
                visit = if (parcel.readInt() == 0) null else RemoteAppointmentIdField.CREATOR.createFromParcel(parcel),
                customerProcess = if (parcel.readInt() == 0) null else RemoteAppointmentIdField.CREATOR.createFromParcel(parcel),
                location = if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentLocationInfo>().createFromParcel(parcel),
                status = if (parcel.readInt() == 0) null else RemoteAppointmentStatus.valueOf(parcel.readString()!!),
                purpose = if (parcel.readInt() == 0) null else RemoteSalesAppointmentPurpose.valueOf(parcel.readString()!!),
                isConfirmed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                startTimeUtc = parcel.readSerializable() as Date?,
                endTimeUtc = parcel.readSerializable() as Date?,
                assignedUser = if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentUser>().createFromParcel(parcel),
                description = parcel.readString(),
                notes = parcel.readString(),
                createdByUser = if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentUser>().createFromParcel(parcel),
                createdDateUtc = parcel.readSerializable() as Date?,
                lastEditedByUser = if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentUser>().createFromParcel(parcel),
                lastEditedDateUtc = parcel.readSerializable() as Date?,
                confirmedByUser = if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentUser>().createFromParcel(parcel),
                confirmedDateUtc = parcel.readSerializable() as Date?,
                completedByUser = if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentUser>().createFromParcel(parcel),
                completedDateUtc = parcel.readSerializable() as Date?,
                rescheduledByUser = if (parcel.readInt() == 0) null else parcelableCreator<RemoteAppointmentUser>().createFromParcel(parcel),
                rescheduledDateUtc = parcel.readSerializable() as Date?
            )

            // Returns an array of the requested size filled with nulls, for the framework to fill
            // when it unparcels arrays.
            override fun newArray(size: Int): Array<RemoteAppointment?> = arrayOfNulls(size)
        }
    }
}
