/*
 * Holds one lead row that Gson fills from the JSON keys named in its annotations, and lets that
 * row pass between Android components as a Parcel. writeToParcel writes the fields in one fixed
 * order, and CREATOR.createFromParcel reads them back in that same order. The nullable year and
 * inventoryType are each preceded by an int flag. The class also serves as its own non-header
 * entry in a section list, and derives display strings for the customer and the vehicle.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.core.interfaces.SectionItem
import com.privivel.vinconnect.inventory.model.InventoryType

import java.util.Date

data class LeadBucketListItem(
        @SerializedName("globalCustomerId") @Expose val customerId: Long,
        @SerializedName("customerFirstName") @Expose val firstName: String?,
        @SerializedName("customerLastName") @Expose val lastName: String?,
        @SerializedName("leadSource") @Expose val leadSource: String?,
        @SerializedName("createdUtc") @Expose val createDate: Date?,
        @SerializedName("year") @Expose val year: Int?,
        @SerializedName("make") @Expose val make: String?,
        @SerializedName("model") @Expose val model: String?,
        @SerializedName("trim") @Expose val trim: String?,
        @SerializedName("vin") @Expose val vin: String?,
        @SerializedName("inventoryType") @Expose val inventoryType: InventoryType?,
        @SerializedName("leadBucket") @Expose val leadBucket: String?,
        @SerializedName("leadBucketId") @Expose val leadBucketId: Long,
        @SerializedName("autoLeadId") @Expose val leadId: Long
) : SectionItem<LeadBucketListItem>, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeadBucketListItem> {
            // This reads the fields in exactly the order writeToParcel writes them, so any change
            // to one side must be mirrored on the other or every later field is misread.
            override fun createFromParcel(source: Parcel): LeadBucketListItem = with(source) {
                // For year and inventoryType, a leading int of 0 means null; otherwise the value
                // follows. For example, year 2019 arrives as 1 then 2019. The enum is rebuilt with
                // valueOf from its stored name.
                LeadBucketListItem(
                        readLong(),
                        readString(),
                        readString(),
                        readString(),
                        readSerializable() as Date?,
                        readInt().let { if (it == 0) null else readInt() },
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt().let { if (it == 0) null else InventoryType.valueOf(readString()!!) },
                        readString(),
                        readLong(),
                        readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LeadBucketListItem?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeLong(customerId)
        writeString(firstName)
        writeString(lastName)
        writeString(leadSource)
        // A null createDate is written as a null serializable, which readSerializable returns as
        // null.
        writeSerializable(createDate)
        // A Parcel int cannot carry null, so a 1/0 presence flag goes before the value.
        year?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(make)
        writeString(model)
        writeString(trim)
        writeString(vin)
        // The enum goes in by name, so on read the string must still match an InventoryType
        // constant or valueOf throws.
        inventoryType?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
        writeString(leadBucket)
        writeLong(leadBucketId)
        writeLong(leadId)
    }

    /**
     * This joins the non-null name parts with a space. With only lastName "Smith" the result is
     * "Smith", and with both null it is an empty string.
     */
    val customerName: String
        get() = listOf(firstName, lastName).filterNotNull().joinToString(separator = " ")
    /**
     * Year 0 is dropped along with nulls, so year 2018, make "Honda", model "Civic" and a null
     * trim give "2018 Honda Civic".
     */
    val vehicle: String
        get() = listOf((year?.toString()?.takeIf { it.isNotEmpty() && it != "0" }), make, model, trim)
                .filterNotNull().joinToString(separator = " ")

    // region SectionList
    override var item: LeadBucketListItem?
        get() = this
        set(value) = Unit
    /**
     * As a SectionItem this row is never a header, and item returns the row itself. Both setters
     * ignore their arguments.
     */
    override fun isHeader(): Boolean = false
    override fun setIsHeader(isHeader: Boolean) = Unit
    // endregion SectionList
}
