/*
 * Mostly optional call context that Gson serializes and Android passes in parcels. Each nullable
 * contact is preceded by a 1 or 0 presence flag, and the Boolean is stored as an int.
 * createFromParcel reads each flag before deciding whether to parse a contact.
 */
package com.privivel.vinconnect.calls.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VCTCallInfo(
    @Expose
    var callType: String? = null,
    @Expose
    var caller: ContactPhoneNumbers? = null,
    @Expose
    var recipient: ContactPhoneNumbers? = null,
    @Expose
    @SerializedName("globalCustomerId")
    var customerId: Long = 0,
    @Expose
    @SerializedName("autoLeadId")
    var leadId: Long = 0,
    @Expose
    @SerializedName("dealerRepairOrderId")
    var dealerRepairOrderId: Long = 0,
    @Expose
    @SerializedName("globalCustomerTaskId")
    var taskId: Long = 0,
    @Expose
    @SerializedName("suppressVCTPushNotifications")
    var isVctPushNotifications: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callType)
        // For example, a null caller and a set recipient write 0, then 1 followed by the
        // recipient's own fields.
        caller?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        recipient?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        dest.writeLong(customerId)
        dest.writeLong(leadId)
        dest.writeLong(dealerRepairOrderId)
        dest.writeLong(taskId)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isVctPushNotifications) 1 else 0)
    }

    class Creator : Parcelable.Creator<VCTCallInfo> {
        /**
         * Inside run, the reads act on this parcel. The constructor arguments are evaluated left
         * to right, which matches the write order flag by flag.
         */
        override fun createFromParcel(parcel: Parcel): VCTCallInfo = parcel.run {
            VCTCallInfo(
                readString(),
                if (readInt() == 0) null else ContactPhoneNumbers.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else ContactPhoneNumbers.CREATOR.createFromParcel(this),
                readLong(),
                readLong(),
                readLong(),
                readLong(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VCTCallInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VCTCallInfo> = Creator()
    }

}
