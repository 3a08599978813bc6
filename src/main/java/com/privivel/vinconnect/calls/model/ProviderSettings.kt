/*
 * Holds the optional provider name read from callProviderName. It parcels as one nullable string
 * that Creator reads back.
 */
package com.privivel.vinconnect.calls.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProviderSettings(

    @Expose
    @SerializedName("callProviderName")
    val callProviderName: String?,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so a missing name comes back as
        // null. ProviderCallInfo reads exactly this one value inline.
        dest.writeString(callProviderName)
    }

    class Creator : Parcelable.Creator<ProviderSettings> {
        override fun createFromParcel(parcel: Parcel): ProviderSettings {
            return ProviderSettings(parcel.readString())
        }

        override fun newArray(size: Int): Array<ProviderSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderSettings> = Creator()
    }
}
