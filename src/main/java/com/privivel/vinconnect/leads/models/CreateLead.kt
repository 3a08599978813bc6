/*
 * Holds the values of a create-lead request, written to JSON through Gson (the SerializedName keys
 * rename the sales rep fields to currentSalesRepUserId and splitSalesRepUserId) and passed between
 * Android components as a Parcelable. It can be built with named arguments or copied from a
 * CustomerLead, and its private fields are reached only through the LeadRequest accessor
 * overrides. writeToParcel and CREATOR.createFromParcel share one layout and must change together:
 * five nullable numbers, each behind an int presence flag, then the showroom flag.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.customers.model.CustomerLead

/**
 * Data model class for Creating a Lead
 */
public data class CreateLead(
    @SerializedName("customerId")
    @Expose
    var customerId: Long? = null,

    @SerializedName("leadSourceId")
    @Expose
    private var leadSourceId: Long? = null,

    @SerializedName("leadTypeId")
    @Expose
    private var leadTypeId: Int? = null,

    @SerializedName("currentSalesRepUserId")
    @Expose
    private var salesRepId: Long? = null,

    @SerializedName("splitSalesRepUserId")
    @Expose
    private var splitSalesRepId: Long? = null,

    @SerializedName("isOnShowRoom")
    @Expose
    private var isOnShowRoom: Boolean = false,
) : LeadRequest()  {


    /**
     * Calls this() first, so every field starts at null or false, and then copies all six values
     * from the CustomerLead; a null in the source stays null here.
     */
    constructor(customerLead: CustomerLead) : this() {
        this.customerId = customerLead.customerId
        this.leadSourceId = customerLead.leadSourceId
        this.leadTypeId = customerLead.leadTypeId

        this.salesRepId = customerLead.salesRepId

        this.splitSalesRepId = customerLead.splitSalesRepId
        this.isOnShowRoom = customerLead.onShowRoom

    }

    override fun getLeadSourceId(): Long? {
        return leadSourceId
    }

    override fun setLeadSourceId(leadSourceId: Long?) {
        this.leadSourceId = leadSourceId
    }

    override fun getLeadTypeId(): Int? {
        return leadTypeId
    }

    override fun setLeadTypeId(leadTypeId: Int?) {
        this.leadTypeId = leadTypeId
    }

    override fun getSalesRepId(): Long? {
        return salesRepId
    }

    override fun setSalesRepId(salesRepId: Long?) {
        this.salesRepId = salesRepId
    }

    override fun getSplitSalesRepId(): Long? {
        return splitSalesRepId
    }

    override fun setSplitSalesRepId(splitSalesRepId: Long?) {
        this.splitSalesRepId = splitSalesRepId
    }

    override fun getOnShowRoom(): Boolean {
        return isOnShowRoom
    }

    override fun setOnShowRoom(onShowRoom: Boolean) {
        this.isOnShowRoom = onShowRoom
    }

    // Sale notes are not part of a create request
    override fun getSaleNotes(): String? {
        return null
    }

    /**
     * The argument is dropped, so getSaleNotes still returns null after this call.
     */
    override fun setSaleNotes(saleNotes: String) {
    }


    /**
     * Returns 0 because the parcel holds only numbers and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same six fields that hashCode uses, so two equal instances always produce the
     * same hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateLead) return false

        if (customerId != other.customerId) return false
        if (leadSourceId != other.leadSourceId) return false
        if (leadTypeId != other.leadTypeId) return false
        if (salesRepId != other.salesRepId) return false
        if (splitSalesRepId != other.splitSalesRepId) return false
        if (isOnShowRoom != other.isOnShowRoom) return false

        return true
    }

    /**
     * Folds each field in with a multiplier of 31, and a null field counts as 0. For example, all
     * nulls with isOnShowRoom false stay 0 through five steps and end at 1237, which is Boolean
     * false's hash on the JVM; with true the result is 1231.
     */
    override fun hashCode(): Int {
        var result = customerId?.hashCode() ?: 0
        result = 31 * result + (leadSourceId?.hashCode() ?: 0)
        result = 31 * result + (leadTypeId?.hashCode() ?: 0)
        result = 31 * result + (salesRepId?.hashCode() ?: 0)
        result = 31 * result + (splitSalesRepId?.hashCode() ?: 0)
        result = 31 * result + isOnShowRoom.hashCode()
        return result
    }

    /**
     * Uses the Kotlin property names, so the sales rep ids appear as salesRepId and
     * splitSalesRepId rather than their JSON keys.
     */
    override fun toString(): String {
        return "CreateLead(customerId=$customerId, leadSourceId=$leadSourceId, leadTypeId=$leadTypeId, salesRepId=$salesRepId, splitSalesRepId=$splitSalesRepId, isOnShowRoom=$isOnShowRoom)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateLead> = object : Parcelable.Creator<CreateLead> {
            override fun createFromParcel(source: Parcel): CreateLead {
                // Named arguments are evaluated in the order they are written, so the reads follow
                // writeToParcel's order. For each number an int is read first, and the value is
                // read only if that int is nonzero. With a null customerId only one int 0 is
                // consumed, and the next read is already leadSourceId's flag.
                return CreateLead(
                    customerId = if (source.readInt() == 0) null else source.readLong(),
                    leadSourceId = if (source.readInt() == 0) null else source.readLong(),
                    leadTypeId = if (source.readInt() == 0) null else source.readInt(),
                    salesRepId = if(source.readInt() == 0) null else source.readLong(),
                    splitSalesRepId = if(source.readInt() == 0) null else source.readLong(),
                    isOnShowRoom = source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CreateLead?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes 1 and then the value for a present field, or only 0 for a null one. For example,
     * customerId 42 with other ids null and showroom true writes 1, 42L, 0, 0, 0, 0, 1. The !! is
     * needed because these are mutable properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (customerId != null) {
            dest.writeInt(1)
            dest.writeLong(customerId!!)
        } else {
            dest.writeInt(0)
        }

        if (leadSourceId != null) {
            dest.writeInt(1)
            dest.writeLong(leadSourceId!!)
        } else {
            dest.writeInt(0)
        }


        if (leadTypeId != null) {
            dest.writeInt(1)
            dest.writeInt(leadTypeId!!)
        } else {
            dest.writeInt(0)
        }

        if(salesRepId != null){
            dest.writeInt(1)
            dest.writeLong(salesRepId!!)
        }else{
            dest.writeInt(0)
        }

        if(splitSalesRepId != null){
            dest.writeInt(1)
            dest.writeLong(splitSalesRepId!!)
        }else{
            dest.writeInt(0)
        }

        // Written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if(isOnShowRoom) 1 else 0)
    }
}
