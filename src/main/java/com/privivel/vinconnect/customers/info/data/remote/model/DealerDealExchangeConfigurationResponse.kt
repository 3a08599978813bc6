/*
 * Wraps a Gson-mapped response that holds a count and a list of ConfigurationItem entries, and
 * makes it Parcelable. writeToParcel writes the optional count, then the optional list as its size
 * followed by each item's own Parcel layout. The private constructor, reached through CREATOR,
 * reads these back in exactly that order.
 */
package com.privivel.vinconnect.customers.info.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DealerDealExchangeConfigurationResponse(
        @SerializedName("count")
        @Expose
        var count: Long?,
        @SerializedName("items")
        @Expose
        var configurationItems: List<ConfigurationItem>?
) : Parcelable {
        // Each nullable field is preceded by a presence flag; the list also carries its size
        private constructor(parcel : Parcel) : this (
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else ArrayList<ConfigurationItem>().apply {
                        // The size read here sets how many items are decoded. An empty list comes
                        // back as an empty ArrayList, not null, because its flag was 1 and its
                        // size 0.
                        repeat(parcel.readInt()) {
                                add(ConfigurationItem.CREATOR.createFromParcel(parcel))
                        }
                } }

        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                        if (count == null) writeInt(0) else {
                                writeInt(1)
                                writeLong(count!!)
                        }
                        if (configurationItems == null) writeInt(0) else {
                                writeInt(1)
                                writeInt(configurationItems!!.size)
                                configurationItems!!.forEach {
                                        // Items are written inline, with no class name ahead of
                                        // them, so the reader must call ConfigurationItem.CREATOR
                                        // rather than a generic readParcelable. Changing only one
                                        // side would misalign every later read.
                                        it.writeToParcel(this, flags)
                                }
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<DealerDealExchangeConfigurationResponse> {
                override fun createFromParcel(parcel: Parcel): DealerDealExchangeConfigurationResponse {
                        return DealerDealExchangeConfigurationResponse(parcel)
                }

                override fun newArray(size: Int): Array<DealerDealExchangeConfigurationResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
