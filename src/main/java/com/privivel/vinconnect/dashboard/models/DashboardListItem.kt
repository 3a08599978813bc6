/*
 * Base list entry that carries header and footer flags and parcels them as two ints. A subclass
 * that overrides writeToParcel without calling this one does not keep the flags.
 */
package com.privivel.vinconnect.dashboard.models

import android.os.Parcel
import android.os.Parcelable

open class DashboardListItem(var isHeader: Boolean = false, var isFooter: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isHeader) 1 else 0))
        dest.writeInt((if (isFooter) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<DashboardListItem> {
        override fun createFromParcel(parcel: Parcel): DashboardListItem {
            // The flags are read in the order they were written: header first, then footer.
            return DashboardListItem(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DashboardListItem?> {
            return arrayOfNulls(size)
        }
    }

}
