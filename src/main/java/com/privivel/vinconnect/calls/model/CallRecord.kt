/*
 * Holds one call's lead, task, contact outcome and vehicle details, filled by Gson from JSON and
 * passed between Android components as a Parcelable. Fields marked Expose(serialize = false) are
 * read from JSON but left out when Gson writes with Expose filtering on. update copies every field
 * from another record, while updateFromLog copies only the customer and call fields. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order, with an int flag
 * before each nullable Boolean or enum.
 */
package com.privivel.vinconnect.calls.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class CallRecord(
    @field:Expose @SerializedName("globalCustomerId") var customerId: Long = 0,
    @field:Expose @SerializedName("autoLeadId") var leadId: Long = 0,
    @field:Expose(serialize = false) var email: String? = null,
    @field:Expose(serialize = false) @SerializedName("leadCreatedDateUtc") var leadCreatedDate: java.util.Date? = null,
    @field:Expose @SerializedName("taskId") var taskId: Long = 0,
    @field:Expose @SerializedName("contactDisposition") var contactDisposition: String? = ContactedType.CONTACTED.str,
    @field:Expose @SerializedName("taskDescription") var taskDescription: String? = null,
    @field:Expose @SerializedName("shouldCompleteTask") var completeTask: Boolean? = null,

    @field:Expose @SerializedName(
        alternate = ["type"],
        value = "callType"
    ) var type: CallType? = null,
    @field:Expose var phoneNumber: String? = null,
    @field:Expose var phoneCalled: String? = null,
    @field:Expose var notes: String? = null,

    @field:Expose var followupInterval: String? = null,
    @field:Expose var intervalType: IntervalTypes? = null,

    @field:Expose @SerializedName(
        "cancelPendingTask",
    ) var isCancelPendingTask: Boolean = false,

    @field:Expose(serialize = false) var customerName: String? = null,
    @field:Expose(serialize = false) var leadStatus: String? = null,
    @field:Expose(serialize = false) var year: String? = null,
    @field:Expose(serialize = false) var make: String? = null,
    @field:Expose(serialize = false) var model: String? = null,

    ) : Parcelable {


    // A missing completeTask counts as true, so only an explicit false yields false.
    val isCompleteTask: Boolean
        get() = completeTask == null || completeTask!!

    // Null unless year, make and model are all set; otherwise they are joined with single spaces,
    // so 2019, X and Y give "2019 X Y".
    val vehicle: String?
        get() {
            if (year == null || make == null || model == null) return null
            return listOf(year, make, model)
                .asSequence()
                .filterNotNull()
                .joinToString(" ")
        }

    // Overwrites every field with the values from record; completeTask goes through
    // isCompleteTask, so a null there is stored here as true rather than copied as null.
    fun update(record: CallRecord) {
        customerId = record.customerId
        email = record.email
        leadCreatedDate = record.leadCreatedDate
        leadId = record.leadId
        taskId = record.taskId
        taskDescription = record.taskDescription
        completeTask = record.isCompleteTask
        isCancelPendingTask = record.isCancelPendingTask
        type = record.type
        contactDisposition = record.contactDisposition

        make = record.make
        model = record.model
        year = record.year

        phoneNumber = record.phoneNumber
        followupInterval = record.followupInterval
        intervalType = record.intervalType

        customerName = record.customerName
        leadStatus = record.leadStatus

        notes = record.notes
        phoneCalled = record.phoneCalled
    }

    // Copies only customer and call fields; leadId, taskId, completeTask, follow-up interval,
    // cancel flag, lead status and vehicle fields keep their current values.
    fun updateFromLog(record: CallRecord) {
        customerId = record.customerId
        customerName = record.customerName
        phoneNumber = record.phoneNumber
        email = record.email
        taskDescription = record.taskDescription
        leadCreatedDate = record.leadCreatedDate
        type = record.type
        phoneCalled = record.phoneCalled
        contactDisposition = record.contactDisposition
        notes = record.notes
    }

    override fun describeContents(): Int {
        return 0
    }

    // The field order here is the wire format that createFromParcel reads back; adding or
    // reordering a field needs the same change in both places.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(customerId)
        dest.writeLong(leadId)
        dest.writeString(email)
        dest.writeSerializable(leadCreatedDate)
        dest.writeLong(taskId)
        dest.writeString(contactDisposition)
        dest.writeString(taskDescription)
        // A nullable Boolean is written as a presence int followed by 0 or 1, so null survives the
        // round trip.
        if (completeTask == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (completeTask!!) 1 else 0)
        }
        // Enums travel by name; createFromParcel uses valueOf, which throws if the name is not a
        // constant of that enum.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type!!.name)
        }
        dest.writeString(phoneNumber)
        dest.writeString(phoneCalled)
        dest.writeString(notes)
        dest.writeString(followupInterval)
        if (intervalType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(intervalType!!.name)
        }
        dest.writeInt(if (isCancelPendingTask) 1 else 0)
        dest.writeString(customerName)
        dest.writeString(leadStatus)
        dest.writeString(year)
        dest.writeString(make)
        dest.writeString(model)
    }

    class Creator : Parcelable.Creator<CallRecord> {
        override fun createFromParcel(parcel: Parcel): CallRecord {
            val customerId = parcel.readLong()
            val leadId = parcel.readLong()
            val email = parcel.readString()
            val date = parcel.readSerializable() as Date?
            val taskId = parcel.readLong()
            val contactDispostion = parcel.readString()
            val taskDescription = parcel.readString()
            // A 0 flag means completeTask was null; otherwise the next int holds the value.
            val isComplete: Boolean? = if (parcel.readInt() == 0) null
            else parcel.readInt() != 0
            val type = if (parcel.readInt() == 0) null
            else CallType.valueOf(parcel.readString()!!)
            val phone = parcel.readString()
            val phoneCalled = parcel.readString()
            val notes = parcel.readString()
            val followupInterval = parcel.readString()
            val intervalType = if (parcel.readInt() != 0)
                IntervalTypes.valueOf(parcel.readString()!!) else null
            val cancel = parcel.readInt() != 0
            val name = parcel.readString()
            val status = parcel.readString()
            val year = parcel.readString()
            val make = parcel.readString()
            val model = parcel.readString()
            // Arguments are positional in constructor order, so a new field must be added here, in
            // the constructor and in both parcel methods.
            return CallRecord(
                customerId,
                leadId,
                email,
                date,
                taskId,
                contactDispostion,
                taskDescription,
                isComplete,
                type,
                phone,
                phoneCalled,
                notes,
                followupInterval,
                intervalType,
                cancel,
                name,
                status,
                year,
                make,
                model
            )
        }

        override fun newArray(size: Int): Array<CallRecord?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Android locates the creator through this static CREATOR field, which JvmField exposes as
         * a plain Java static.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CallRecord> = Creator()
    }
}
