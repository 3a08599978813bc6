/*
 * A Parcelable pair of Gson-exposed Long ids, written and read as two raw longs in matching order,
 * dealer first and then lead.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class ShowroomRequest(
    @Expose var dealerId: Long,
    @Expose var leadId: Long
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(dealerId)
        dest.writeLong(leadId)
    }

    companion object CREATOR : Parcelable.Creator<ShowroomRequest> {
        override fun createFromParcel(parcel: Parcel): ShowroomRequest {
            // Arguments are evaluated left to right, so the first readLong fills dealerId and the
            // second fills leadId, mirroring writeToParcel.
            return ShowroomRequest(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ShowroomRequest?> {
            return arrayOfNulls(size)
        }
    }
}
