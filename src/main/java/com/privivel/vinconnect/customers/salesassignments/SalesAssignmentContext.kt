/*
 * Parcelable pair of customer and dealer ids, both defaulting to 0, so the value can be carried in
 * an Intent or Bundle.
 */
package com.privivel.vinconnect.customers.salesassignments

import android.os.Parcel
import android.os.Parcelable

data class SalesAssignmentContext(
        val customerId: Long = 0,
        val dealerId: Long = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(customerId)
        dest.writeLong(dealerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesAssignmentContext> = object : Parcelable.Creator<SalesAssignmentContext> {
            // Reads the two longs in the order writeToParcel wrote them; swapping the reads would
            // silently exchange the customer and dealer ids.
            override fun createFromParcel(source: Parcel): SalesAssignmentContext {
                return SalesAssignmentContext(
                        source.readLong(),
                        source.readLong())
            }

            override fun newArray(size: Int): Array<SalesAssignmentContext?> {
                return arrayOfNulls(size)
            }
        }
    }
}
