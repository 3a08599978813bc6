/*
 * Three-state enum, with NOT_DEFINED alongside CREATE and LAUNCH, made Parcelable by writing each
 * constant's name.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable

enum class DealExchangeFlow : Parcelable {
    CREATE,
    LAUNCH,
    NOT_DEFINED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so the writing and reading sides must share the same constant
        // names.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DealExchangeFlow> {
        override fun createFromParcel(parcel: Parcel): DealExchangeFlow {
            // valueOf throws for an unknown name, and the !! throws if the string read is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DealExchangeFlow?> {
            return arrayOfNulls(size)
        }
    }
}
