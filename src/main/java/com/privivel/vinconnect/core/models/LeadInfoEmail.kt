/*
 * Holds one email entry of a lead, with a type, value, preference flag and optional extension,
 * exposed to Gson and parcelled through the secondary constructor and writeToParcel, which share
 * one field order.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class LeadInfoEmail(
    @Expose
    val type: String?,
    @Expose
    val value: String?,
    @Expose
    val isPreferred: Boolean?,
    @Expose
    val extension: String? = null
) : Parcelable {
    /**
     * Extension is read last because writeToParcel writes it after the isPreferred ints; a zero
     * flag means no value int follows and isPreferred becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
        if (isPreferred == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(
                when (isPreferred) {
                    true -> 1
                    else -> 0
                }
            )
        }
        parcel.writeString(extension)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadInfoEmail> {
        override fun createFromParcel(parcel: Parcel): LeadInfoEmail {
            return LeadInfoEmail(parcel)
        }

        override fun newArray(size: Int): Array<LeadInfoEmail?> {
            return arrayOfNulls(size)
        }
    }
}
