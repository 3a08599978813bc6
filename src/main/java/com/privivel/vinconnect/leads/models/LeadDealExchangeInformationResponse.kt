/*
 * Carries the deal-exchange details for a lead, filled by Gson from its exposed fields and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor are a
 * matched pair: both handle the fields in declaration order. Each nullable number, nested object
 * or boolean is preceded by an int flag, 0 for null and 1 for present. CREATOR rebuilds instances
 * through that constructor, so adding, removing or reordering a field means changing both sides
 * the same way.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class LeadDealExchangeInformationResponse(
        @Expose
        val accelerateOpportunityId: String?,
        @Expose
        val dealExchangeVersionId: String?,
        @Expose
        val dealExchangeDealId: String?,
        @Expose
        val accelerateDealerId: Long?,
        @Expose
        val leadId: Long?,
        @Expose
        val customerId: Long?,
        @Expose
        val dealerId: Long?,
        @Expose
        val vehicle: LeadDealExchangeVehicle?,
        @Expose
        val customer: LeadDealExchangeCustomer?,
        @Expose
        val isNewDealVersionRequired: Boolean?

        ) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A flag of 0 gives null and no
     * value follows it; any other flag means the value comes next. For example, a null leadId is
     * stored as the single int 0, while a leadId of 42 is stored as int 1 then long 42.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else LeadDealExchangeVehicle.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else LeadDealExchangeCustomer.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accelerateOpportunityId)
        parcel.writeString(dealExchangeVersionId)
        parcel.writeString(dealExchangeDealId)
        // writeLong takes a non-null Long, so a presence flag goes first; the null check lets the
        // compiler smart-cast the value for writeLong.
        if(accelerateDealerId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(accelerateDealerId)
        }
        if(leadId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(leadId)
        }
        if(customerId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(customerId)
        }
        if(dealerId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(dealerId)
        }
        if(vehicle == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The vehicle writes its own fields inline here, so its field layout becomes part of
            // this parcel's layout.
            vehicle.writeToParcel(parcel, flags)
        }
        if(customer == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        // Stored as two ints, the presence flag and then 1 for true or 0 for false, so null, false
        // and true stay distinct.
        if(isNewDealVersionRequired == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNewDealVersionRequired) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadDealExchangeInformationResponse> {
        override fun createFromParcel(parcel: Parcel): LeadDealExchangeInformationResponse {
            return LeadDealExchangeInformationResponse(parcel)
        }

        override fun newArray(size: Int): Array<LeadDealExchangeInformationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
