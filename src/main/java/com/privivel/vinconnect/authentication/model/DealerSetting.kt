/*
 * Holds one named dealer setting, with its ids, group, display details, description and value as a
 * string, marked for Gson and passed between Android components through a Parcel. writeToParcel
 * writes one string, four longs and six strings in a fixed order, and CREATOR reads them back in
 * the same order.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Every property is non-null, with no defaults, so each value must be supplied when constructing.
 */
class DealerSetting(
        @Expose
        var href: String,
        @Expose
        var id: Long,
        @Expose
        var dealerId: Long,
        @Expose
        var clusterId: Long,
        @Expose
        var typeId: Long,
        @Expose
        var group: String,
        @Expose
        var name: String,
        @Expose
        var displayType: String,
        @Expose
        var displayName: String,
        @Expose
        var description: String,
        @Expose
        var value: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is href, id, dealerId, clusterId, typeId, group, name, displayType,
        // displayName, description, value; the reads below depend on it.
        dest.writeString(href)
        dest.writeLong(id)
        dest.writeLong(dealerId)
        dest.writeLong(clusterId)
        dest.writeLong(typeId)
        dest.writeString(group)
        dest.writeString(name)
        dest.writeString(displayType)
        dest.writeString(displayName)
        dest.writeString(description)
        dest.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DealerSetting> = object : Parcelable.Creator<DealerSetting> {
            override fun createFromParcel(source: Parcel): DealerSetting {
                // Each readString is forced non-null with !!, so a null read in any string slot
                // throws a NullPointerException instead of building the object; arguments are
                // positional and must follow the write order.
                return DealerSetting(
                        source.readString()!!,
                        source.readLong(),
                        source.readLong(),
                        source.readLong(),
                        source.readLong(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                )

            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<DealerSetting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
