/*
 * Parcelable pair of an id and a display name, shown as "id - name". Fields are written id then
 * name and read back in that same order, and Creator is published as the static CREATOR through
 * the companion object.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable

class State(
    var id: String,
    var name: String
) : Parcelable {
    override fun toString() = "$id - $name"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    object Creator : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel) = State(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<State>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State> = Creator
    }
}
