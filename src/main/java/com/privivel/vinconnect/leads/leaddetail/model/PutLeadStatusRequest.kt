/*
 * Pairs a lead status string with an optional note, both marked for Gson, and lets the immutable
 * pair travel through a Parcel.
 */
package com.privivel.vinconnect.leads.leaddetail.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose

public data class PutLeadStatusRequest(
    @Expose public val leadStatus: String? = null,
    @Expose public val note: String? = null,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            // Both fields are strings and writeString handles null, so no presence flags are
            // needed; only the order, status then note, has to match createFromParcel.
            writeString(leadStatus)
            writeString(note)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<PutLeadStatusRequest> =
            object : Creator<PutLeadStatusRequest> {
                // Reads status first, then note, mirroring writeToParcel.
                public override fun createFromParcel(parcel: Parcel): PutLeadStatusRequest =
                    PutLeadStatusRequest(
                        leadStatus = parcel.readString(),
                        note = parcel.readString(),
                    )

                public override fun newArray(size: Int): Array<PutLeadStatusRequest?> = arrayOfNulls(size)
            }
    }
}
