/*
 * A request body holding a dealer id, the assigned users and a trigger flag, with every field
 * marked @Expose for Gson. It can also travel in a Parcel, and writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.privivel.vinconnect.leads.repository

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class PutSalesAssignmentRequest(
    @Expose
    val dealerId: Long,
    @Expose
    val users: SalesAssignmentUsers,
    @Expose
    val triggerProcess: Boolean,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dealerId)
        // The nested users are written inline, and SalesAssignmentUsers.CREATOR reads them back at
        // this same position.
        users.writeToParcel(parcel, flags)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (triggerProcess) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PutSalesAssignmentRequest> {
        override fun createFromParcel(parcel: Parcel): PutSalesAssignmentRequest {
            return PutSalesAssignmentRequest(
                parcel.readLong(),
                SalesAssignmentUsers.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PutSalesAssignmentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
