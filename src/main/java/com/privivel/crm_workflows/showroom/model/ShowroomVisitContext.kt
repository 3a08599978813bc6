/*
 * Carries the customer, dealer, visit and lead ids of a showroom visit as an Android Parcelable.
 * writeToParcel writes the four longs in a fixed order, and CREATOR reads them back in that same
 * order, so both must change together or the ids come back swapped.
 */
package com.privivel.crm_workflows.showroom.model

import android.os.Parcel
import android.os.Parcelable

data class ShowroomVisitContext(
    val customerId: Long,
    val dealerId: Long,
    val visitId: Long,
    val leadId: Long
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(customerId)
            writeLong(dealerId)
            writeLong(visitId)
            writeLong(leadId)
        }
    }

    companion object {
        /**
         * Every id is 0L.
         */
        val empty = ShowroomVisitContext(
            0L,
            0L,
            0L,
            0L
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ShowroomVisitContext> = object : Parcelable.Creator<ShowroomVisitContext> {
            override fun createFromParcel(parcel: Parcel): ShowroomVisitContext {
                return ShowroomVisitContext(
                    customerId = parcel.readLong(),
                    dealerId = parcel.readLong(),
                    visitId = parcel.readLong(),
                    leadId = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ShowroomVisitContext?> {
                return arrayOfNulls(size)
            }

        }
    }
}
