/*
 * Holds two optional contact opt-out flags and writes them to a Parcel. Each flag becomes a
 * presence int, followed by its 0/1 value only when the flag is set.
 */
package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ContactPreferences(
    val doNotCall: Boolean? = null,
    val doNotEmail: Boolean? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null flag writes only a 0 marker. A set flag writes 1 and then its value, so false
        // becomes 1,0 and true becomes 1,1.
        if (doNotCall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (doNotCall) 1 else 0)
        }

        if (doNotEmail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (doNotEmail) 1 else 0)
        }
    }

    companion object CREATOR: Parcelable.Creator<ContactPreferences> {
        override fun createFromParcel(source: Parcel): ContactPreferences {
            // Reads mirror the write order: doNotCall's marker and value first, then doNotEmail's.
            // Each value int is read only when its marker is non-zero.
            return ContactPreferences(
                doNotCall = if (source.readInt() == 0) null else source.readInt() != 0,
                doNotEmail = if (source.readInt() != 0) source.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ContactPreferences?> = arrayOfNulls(size)

    }
}
