/*
 * Identifies where a lead came from by a nullable numeric id and a name, parcelled in the same
 * order the constructor reads them back.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class LeadInfoLeadSource(
    @Expose
    val leadSourceId: Long?,
    @Expose
    val leadSourceName: String?,

) : Parcelable {
    /**
     * A nonzero presence int comes before the long id; a zero means the id was null and no long
     * follows, so the name is the next value read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (leadSourceId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(leadSourceId)
        }
        parcel.writeString(leadSourceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadInfoLeadSource> {
        override fun createFromParcel(parcel: Parcel): LeadInfoLeadSource {
            return LeadInfoLeadSource(parcel)
        }

        override fun newArray(size: Int): Array<LeadInfoLeadSource?> {
            return arrayOfNulls(size)
        }
    }
}
