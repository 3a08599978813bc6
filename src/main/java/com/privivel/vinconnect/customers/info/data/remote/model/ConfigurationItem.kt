/*
 * Holds one dealer configuration entry that Gson maps from JSON by the serialized names, and lets
 * it travel inside an Android Parcel. writeToParcel and the private Parcel constructor reached
 * through CREATOR must keep the same field order: isShowroomEnabled, isCmdEnabled, the two dealer
 * strings, then isAccelerateDealerEnabled.
 */
package com.privivel.vinconnect.customers.info.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfigurationItem(
        @SerializedName("isShowroomEnabled")
        @Expose
        var isShowroomEnabled: Boolean?,
        @SerializedName("isCmdEnabled")
        @Expose
        var isCmdEnabled: Boolean?,
        @SerializedName("accelerateDealerId")
        @Expose
        var accelerateDealerId: String?,
        @SerializedName("accelerateDealerName")
        @Expose
        var accelerateDealerName: String?,
        @SerializedName("isAccelerateDealerEnabled")
        @Expose
        var isAccelerateDealerEnabled: Boolean?
) : Parcelable {

    // Nullable booleans are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (isShowroomEnabled == null) writeInt(0) else {
                writeInt(1)
                // compareTo(false) gives 1 for true and 0 for false, so this int is what the
                // constructor turns back into a Boolean with != 0.
                writeInt(isShowroomEnabled!!.compareTo(false))
            }
            if (isCmdEnabled == null) writeInt(0) else {
                writeInt(1)
                writeInt(isCmdEnabled!!.compareTo(false))
            }
            // writeString records null on its own, so the two strings need no presence flag.
            writeString(accelerateDealerId)
            writeString(accelerateDealerName)
            if (isAccelerateDealerEnabled == null) writeInt(0) else {
                writeInt(1)
                // Uses the same 1/0 encoding as the fields above. A null value writes only the 0
                // flag, and the reader then reads no second int for it.
                writeInt(if (isAccelerateDealerEnabled!!) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances, and DealerDealExchangeConfigurationResponse
     * also calls it directly to read each of its items.
     */
    companion object CREATOR : Parcelable.Creator<ConfigurationItem> {
        override fun createFromParcel(parcel: Parcel): ConfigurationItem {
            return ConfigurationItem(parcel)
        }

        override fun newArray(size: Int): Array<ConfigurationItem?> {
            return arrayOfNulls(size)
        }
    }
}
