/*
 * Holds one customer row of a dashboard task list, read from JSON through the fields marked with
 * Gson's Expose, and passes it between Android components as a Parcelable. A Parcel carries no
 * field names, so writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order with the same encodings. Nullable numbers and flags are written with a presence
 * marker first, while strings and the date rely on the Parcel's own handling.
 */
package com.privivel.vinconnect.dashboard.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date

data class DashboardTaskListItem(
        @Expose val globalCustomerId: Long,
        @Expose val customerFullName: String?,
        @Expose val vehicle: String?,
        @Expose val autoLeadId: Long?,
        @Expose val leadAge: Int?,
        @Expose val leadStatus: String?,
        @Expose val leadSource: String?,
        @Expose val lastUpdatedUTC: Date?,
        @Expose val hasOverdueTask: Boolean?,
        @Expose val hasReplyTask: Boolean?

) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order is id, name, vehicle, autoLeadId, leadAge, status, source, date, overdue
     * flag and reply flag, and createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(globalCustomerId)
        dest.writeString(customerFullName)
        dest.writeString(vehicle)
        // A 0 marker means null and nothing follows it, while 1 means the value comes next. For
        // example, an autoLeadId of 42 writes 1 and then 42, and null writes only 0.
        if (autoLeadId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(autoLeadId)
        }
        if (leadAge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(leadAge)
        }
        dest.writeString(leadStatus)
        dest.writeString(leadSource)
        // Date is Serializable, so it goes through Java serialization rather than being stored as
        // a long timestamp.
        dest.writeSerializable(lastUpdatedUTC)
        if (hasOverdueTask == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints, the marker 1 and then 1 for true or 0 for false. So true
            // writes 1,1, false writes 1,0 and null writes only 0.
            dest.writeInt(if (hasOverdueTask) 1 else 0)
        }
        if (hasReplyTask == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasReplyTask) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DashboardTaskListItem> = Creator()
    }

    class Creator : Parcelable.Creator<DashboardTaskListItem> {

        /**
         * Each presence marker is read before the decision to read its value, so these arguments
         * must stay in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): DashboardTaskListItem {
            return DashboardTaskListItem(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readLong(),

                    if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readSerializable() as Date?,

                    if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readInt() != 0,

                    if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<DashboardTaskListItem?> {
            return arrayOfNulls(size)
        }

    }
}
