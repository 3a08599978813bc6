/*
 * Holds one lead row of the dashboard, read from JSON under the serialized field names and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle
 * fields in the same order, so adding a field means changing both. The isHeader and isFooter flags
 * from DashboardListItem are not written here, so a parceled copy comes back with both false.
 */
package com.privivel.vinconnect.dashboard.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class DashboardLeadListItem(
    @SerializedName("globalCustomerId") @Expose val customerId: Long,
    @SerializedName("customerFullName") @Expose val fullName: String? = null,
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("salesPersonFullName") @Expose val salesPersonFullName: String? = null,
    @SerializedName("splitSalesPersonFullName") @Expose val splitSalesPersonName: String? = null,
    @SerializedName("source") @Expose val source: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("haveBeenContacted") @Expose val haveBeenContacted: Boolean = false,
    @SerializedName("customerType") @Expose val customerType: String? = null,
    @SerializedName("vehicle") @Expose val vehicle: String? = null,
    @SerializedName("createdUtc") @Expose val createdDate: Date? = null,
    @SerializedName("lastAttemptedContactUTC") @Expose val lastContactDate: Date? = null,
    @SerializedName("firstAttemptedContactUTC") @Expose val firstContactDate: Date? = null
) : DashboardListItem(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(customerId)
        dest.writeString(fullName)
        dest.writeString(status)
        dest.writeString(salesPersonFullName)
        dest.writeString(splitSalesPersonName)
        dest.writeString(source)
        dest.writeString(type)
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (haveBeenContacted) 1 else 0)
        dest.writeString(customerType)
        dest.writeString(vehicle)
        // Dates are written as Serializable so a null date survives the round trip and is cast
        // back to Date?.
        dest.writeSerializable(createdDate)
        dest.writeSerializable(lastContactDate)
        dest.writeSerializable(firstContactDate)
    }

    companion object CREATOR : Parcelable.Creator<DashboardLeadListItem> {
        /**
         * Arguments are positional, so their order must match the write order above; swapping two
         * String reads would silently swap those fields.
         */
        override fun createFromParcel(parcel: Parcel) = DashboardLeadListItem(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(),
                parcel.readSerializable() as Date?, parcel.readSerializable() as Date?, parcel.readSerializable() as Date?)

        override fun newArray(size: Int) = arrayOfNulls<DashboardLeadListItem>(size)
    }
}
