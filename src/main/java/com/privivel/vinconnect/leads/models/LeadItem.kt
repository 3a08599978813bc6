/*
 * A lead record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. When Gson is set to honour @Expose, only leadId can be written out and coBuyerId can
 * be both read and written, while every other field is read from JSON only. The read-only role
 * properties search assignedUsers for the first user of a given type. The lead's parcel form is
 * produced by writeToParcel and rebuilt by CREATOR.createFromParcel, which must read the fields in
 * exactly the order they were written.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * fields missing from JSON or from a call keep null, or false for isOnShowroom. coBuyerId also
 * accepts the JSON key coBuyerGlobalCustomerId.
 */
data class LeadItem(
    @SerializedName("leadId")
    @Expose(serialize = true, deserialize = false)
    var leadId: Long? = null,

    @SerializedName("buyerGlobalCustomerId")
    @Expose(serialize = false)
    var buyerId: Long? = null,

    @SerializedName("buyerName")
    @Expose(serialize = false)
    var buyerName: String? = null,

    @SerializedName("buyerEmail")
    @Expose(serialize = false)
    var buyerEmail: String? = null,

    @SerializedName("buyerPhoneNumber")
    @Expose(serialize = false)
    var buyerPhoneNumber: String? = null,

    @SerializedName("leadVehicleYear")
    @Expose(serialize = false)
    var year: Int? = null,

    @SerializedName("leadVehicleMake")
    @Expose(serialize = false)
    var make: String? = null,

    @SerializedName("leadVehicleModel")
    @Expose(serialize = false)
    var model: String? = null,

    @SerializedName(value = "coBuyerCustomerId", alternate = ["coBuyerGlobalCustomerId"])
    @Expose
    var coBuyerId: Long? = null,

    @SerializedName("coBuyerName")
    @Expose(serialize = false)
    var coBuyerName: String? = null,

    @SerializedName("coBuyerPhoneNumber")
    @Expose(serialize = false)
    var coBuyerPhoneNumber: String? = null,

    @SerializedName("coBuyerEmail")
    @Expose(serialize = false)
    var coBuyerEmail: String? = null,

    @SerializedName("leadStatus")
    @Expose(serialize = false)
    var status: String? = null,

    @SerializedName("leadStatusType")
    @Expose(serialize = false)
    var statusType: String? = null,

    @SerializedName("leadType")
    @Expose(serialize = false)
    var type: LeadTypes? = null,

    @SerializedName("createdUtc")
    @Expose(serialize = false)
    var leadCreatedDate: Date? = null,

    @SerializedName("customerCreatedDateUtc")
    @Expose(serialize = false)
    var customerCreatedDate: Date? = null,

    @SerializedName("leadSource")
    @Expose(serialize = false)
    var source: String? = null,

    @SerializedName("assignedUsers")
    @Expose(serialize = false)
    var assignedUsers: Array<AssignedUser>? = null,

    @SerializedName("isOnShowroom")
    @Expose(serialize = false)
    var isOnShowroom: Boolean = false
): Parcelable {

    // Null parts are skipped rather than printed. For example, year 2020, make null and model
    // "Civic" give "2020 Civic", and all three null give an empty string.
    val vehicle: String
        get() = listOfNotNull(year, make, model).joinToString(" ")

    val salesRep: String?
        get() = getUserTypeName(AssignedUser.Type.SALES_REP)

    // Falls back to -1 when assignedUsers is null or holds no sales rep.
    val salesRepId: Int
        get() = getUserTypeId(AssignedUser.Type.SALES_REP)

    val salesRep2: String?
        get() = getUserTypeName(AssignedUser.Type.SALES_REP_2)

    val manager: String?
        get() = getUserTypeName(AssignedUser.Type.MANAGER)

    val serviceRep: String?
        get() = getUserTypeName(AssignedUser.Type.SERVICE_REP)

    val BDAgent: String?
        get() = getUserTypeName(AssignedUser.Type.BD_AGENT)

    val CSIAgent: String?
        get() = getUserTypeName(AssignedUser.Type.CSI_AGENT)

    val serviceSalesLead: String?
        get() = getUserTypeName(AssignedUser.Type.SERVICE_SALES_REP)

    val partsSalesLead: String?
        get() = getUserTypeName(AssignedUser.Type.PARTS_SALES_REP)

    private fun getUserTypeName(userType: AssignedUser.Type): String? {
        // If several users share a type, only the first one in array order is used. The result is
        // null when the array is null or no user matches.
        return assignedUsers?.firstOrNull { it.type == userType }?.fullName
    }

    private fun getUserTypeId(userType: AssignedUser.Type): Int {
        return assignedUsers?.firstOrNull { it.type == userType }?.id ?: -1
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable primitive is written as an int flag: 0 for null, or 1 followed by the
        // value. createFromParcel checks the same flag before reading.
        if (leadId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(leadId!!)
        }

        if (buyerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(buyerId!!)
        }
        // Strings need no flag because Parcel.writeString records null itself.
        dest.writeString(buyerName)
        dest.writeString(buyerEmail)
        dest.writeString(buyerPhoneNumber)
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year!!)
        }
        dest.writeString(make)
        dest.writeString(model)

        if (coBuyerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(coBuyerId!!)
        }
        dest.writeString(coBuyerName)
        dest.writeString(coBuyerPhoneNumber)
        dest.writeString(coBuyerEmail)
        dest.writeString(status)
        dest.writeString(statusType)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum writes its own data after the flag, and createFromParcel reads it back
            // through the parcelize-generated creator.
            type!!.writeToParcel(dest, flags)
        }
        // Dates go in as Serializable objects, so null needs no flag here either.
        dest.writeSerializable(leadCreatedDate)
        dest.writeSerializable(customerCreatedDate)
        dest.writeString(source)
        if (assignedUsers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count is written before the elements so the reader can allocate an array
            // of the right size.
            dest.writeInt(assignedUsers!!.size)

            for (u in assignedUsers!!){
                dest.writeParcelable(u, flags)
            }
        }
        // The Boolean is stored as 1 or 0 because it has no nullable form to flag.
        dest.writeInt(if (isOnShowroom) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<LeadItem> {
        override fun createFromParcel(parcel: Parcel): LeadItem {

            // Reads follow writeToParcel step for step. Dropping or reordering one read shifts
            // every value after it into the wrong field.
            val leadId = if (parcel.readInt() == 0) null else parcel.readLong()
            val buyerId = if (parcel.readInt() == 0) null else parcel.readLong()
            val buyerName = parcel.readString()
            val buyerEmail = parcel.readString()
            val buyerPhone = parcel.readString()
            val year = if (parcel.readInt() == 0) null else parcel.readInt()
            val make = parcel.readString()
            val model = parcel.readString()

            val coBuyerId = if (parcel.readInt() == 0) null else parcel.readLong()
            val coBuyerName = parcel.readString()
            val coBuyerPhoneNumber = parcel.readString()
            val coBuyerEmail = parcel.readString()
            val status = parcel.readString()
            val statusType = parcel.readString()

            val type = if (parcel.readInt() == 0) null else parcelableCreator<LeadTypes>().createFromParcel(parcel)
            val leadCreatedDate = parcel.readSerializable() as Date?
            val customerCreatedDate = parcel.readSerializable() as Date?
            val source = parcel.readString()
            // The unchecked cast treats the array read from the parcel as Array<AssignedUser>.
            @Suppress("UNCHECKED_CAST")
            val assignedUsers =
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) {
                    // Each element is loaded with LeadItem's class loader, which is used to
                    // resolve the AssignedUser class.
                    parcel.readParcelable<AssignedUser>(
                        LeadItem::class.java.classLoader
                    )
                } as Array<AssignedUser>

            // Any nonzero value reads as true, matching the 1 written for true.
            var isOnShowroom = parcel.readInt() != 0

            return LeadItem(
                leadId, buyerId, buyerName, buyerEmail, buyerPhone, year, make, model, coBuyerId, coBuyerName,
                coBuyerPhoneNumber, coBuyerEmail, status, statusType, type, leadCreatedDate, customerCreatedDate,
                source, assignedUsers, isOnShowroom
            )

        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<LeadItem?> {
            return arrayOfNulls(size)
        }

    }
}
