/*
 * Holds a dealer ID and a lead ID that travel both as Gson JSON and as an Android Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order, or values land in the wrong
 * fields.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VAutoDealer(
    @SerializedName("vAutoDealerID")
    @Expose
    var vAutoDealerId: String? = null,

    @Expose(deserialize = false)
    @SerializedName("AutoLeadTradeID")
    var autoLeadId: Long = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vAutoDealerId)
        dest.writeLong(autoLeadId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VAutoDealer> =
            object : Parcelable.Creator<VAutoDealer> {
                // Reads the string first and then the long, matching the order writeToParcel
                // writes them.
                override fun createFromParcel(source: Parcel) =
                    VAutoDealer(source.readString(), source.readLong())

                override fun newArray(size: Int): Array<VAutoDealer?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * A null ID prints as an empty string.
     */
    override fun toString() = vAutoDealerId ?: ""
}
