/*
 * Wraps a single nullable company name, marked for Gson, and parcels it as one string. writeString
 * and readString carry null themselves, so no presence flag is written. Buyer embeds this output
 * inline within its own parcel and reads it back through CREATOR.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class Company(@Expose val name: String?) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Company> = Creator()
        }

        class Creator : Parcelable.Creator<Company> {
                override fun createFromParcel(parcel: Parcel): Company {
                        return Company(parcel.readString())
                }

                override fun newArray(size: Int): Array<Company?> {
                        return arrayOfNulls(size)
                }
        }

}
