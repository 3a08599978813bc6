/*
 * Wraps a lead customer id that may be null, for Gson and for parcels. writeToParcel writes an int
 * flag (0 for null, 1 for present) followed by the Long when present, and createFromParcel reads
 * back that same layout.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class LeadCustomerId(@Expose val id: Long?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeadCustomerId> {
            override fun createFromParcel(source: Parcel): LeadCustomerId =
                    source.run { LeadCustomerId(readInt().let { if (it == 0) null else readLong() }) }

            override fun newArray(size: Int): Array<LeadCustomerId?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        id?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)

    }
}
