/*
 * Call details that Gson fills from JSON and that can also be passed between Android components as
 * a Parcel. writeToParcel and Creator.createFromParcel must visit the same fields in the same
 * order. The nested ProviderSettings is written and read inline at the end of the same parcel.
 */
package com.privivel.vinconnect.calls.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProviderCallInfo(

    @Expose
    @SerializedName("callType")
    val callType: String,

    @Expose
    @SerializedName("fromNumber")
    val fromNumber: String,

    @Expose
    @SerializedName("globalCustomerId")
    val globalCustomerId: Long,

    @Expose
    @SerializedName("autoLeadId")
    val autoLeadId: Long,

    @Expose
    @SerializedName("toNumber")
    val toNumber: String,

    @Expose
    @SerializedName("dealerId")
    val dealerId: Long,

    @Expose
    @SerializedName("userId")
    val userId: Long,

    @Expose
    @SerializedName("crmCallProviderSettings")
    val providerSettings: ProviderSettings

) : Parcelable {

    /**
     * Zero means the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, mixing strings and longs. A reorder here must be
     * mirrored in createFromParcel, or values are read into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callType)
        dest.writeString(fromNumber)
        dest.writeLong(globalCustomerId)
        dest.writeLong(autoLeadId)
        dest.writeString(toNumber)
        dest.writeLong(dealerId)
        dest.writeLong(userId)
        // No presence marker is written, so the reader always parses a settings block at this
        // point.
        providerSettings.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ProviderCallInfo> {
        override fun createFromParcel(parcel: Parcel): ProviderCallInfo {
            // Each !! throws if the parcel holds a null where a non-null String property is
            // expected.
            return ProviderCallInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                ProviderSettings.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProviderCallInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderCallInfo> = Creator()
    }

}
