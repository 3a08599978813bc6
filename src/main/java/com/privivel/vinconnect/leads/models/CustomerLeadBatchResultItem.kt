/*
 * Holds one customer, lead and sales-assignment triple from a batch result and exposes it through
 * CustomerResultItem. The getters derive an id, a name, a vehicle summary, a status title and an
 * age string, falling back to 0, empty text or null when parts are missing. getLegacyCustomerItem
 * copies the same data into a mutable CustomerListItem. Parceling writes each of the three fields
 * behind an int presence flag, and the creator reads them back in the same order.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.privivel.vinconnect.core.models.Buyer
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.leads.enums.CRMLeadStatusType
import com.privivel.vinconnect.leads.repository.SalesAssignmentUsers
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.formatDateString

import timber.log.Timber

data class CustomerLeadBatchResultItem(
    @Expose
    val customer: Buyer?,
    @Expose
    val lead: CustomerLeadBatchItem?,
    @Expose
    val assignments: SalesAssignmentUsers?
) : Parcelable, CustomerResultItem {
    /**
     * A missing customer yields id 0, not null.
     */
    override fun getCustomerId(): Long { return this.customer?.globalCustomerId ?: 0L }
    /**
     * Returns empty text rather than null when the customer or its name is missing.
     */
    override fun getCustomerName(): String? { return this.customer?.customerName ?: "" }

    override fun getVehicle(): String? {
        return this.lead?.primaryVehicleOfInterest?.summary
    }

    override fun getLeadStatusType(): String {
        // Uses the display title of whatever constant safeValueOf returns for the raw status,
        // which may be null.
        return CRMLeadStatusType.safeValueOf(this.lead?.leadStatusType).displayTitle
    }

    override fun getLeadDate(): String? {
        // Parses createdUtc, converts it to local lead time, then formats it as an age; a null at
        // any step gives null, and a thrown error is logged and also gives null.
        return try {
            this.lead?.createdUtc?.let { dateString ->
                dateString.formatDateString()?.let { date ->
                    DateUtils.formatAge(
                        DateUtils.utcToLocalLead(date)
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun getLegacyCustomerItem() : CustomerListItem {
        val customerListItem = CustomerListItem()
        customerListItem.apply {
            globalCustomerId = customer?.globalCustomerId ?: 0L
            firstName = customer?.name?.first
            middleName = customer?.name?.middle
            lastName = customer?.name?.last
            suffix = customer?.name?.suffix
            fullName = customer?.customerName.toString()
            // With no lead, leadStatus keeps its default.
            lead?.let {
                leadStatus = CRMLeadStatusType.safeValueOf(it.leadStatusType).displayTitle
            }
            vehicleMake = lead?.primaryVehicleOfInterest?.make
            vehicleModel = lead?.primaryVehicleOfInterest?.model
            vehicleYear = lead?.primaryVehicleOfInterest?.year?.toInt()
             isHot = lead?.isHot ?: false
            // A failed date conversion leaves leadCreatedDate at its default, and the rest of the
            // copy still runs.
            lead?.createdUtc?.let {
                try {
                    it.let { utcString ->
                        utcString.formatDateString()?.let { date ->
                            leadCreatedDate = DateUtils.utcToLocalLead(date)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace().also { System.out.print(it) }
                }
            }
            leadId = lead?.leadId
            dealerId = customer?.dealerId ?: 0L
            // All address fields come from the first address only and are null when there are
            // none.
            address = customer?.contact?.addresses?.firstOrNull()?.street1
            postalCode = customer?.contact?.addresses?.firstOrNull()?.postalCode
            city = customer?.contact?.addresses?.firstOrNull()?.city
            state = customer?.contact?.addresses?.firstOrNull()?.stateOrProvince
            postalCode = customer?.contact?.addresses?.firstOrNull()?.postalCode
            // Falls back to 0 when there are no assignments or no sales rep.
            currentSalesRepUserId = assignments?.salesRep ?: 0L
            // Each phone is set only when the contact returns a number, so missing numbers keep
            // CustomerListItem's defaults.
            customer?.contact?.let { contact ->
                contact.homeNumber()?.let { phone -> homePhone = phone }
                contact.cellNumber()?.let { phone -> cellPhone = phone }
                contact.workNumber()?.let { phone -> workPhone = phone }
            }
        }
        return customerListItem
    }

    override fun describeContents(): Int { return 0 }

    // Each nullable field is written after a presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customer == null) { parcel.writeInt(0) }
        else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        if (lead == null) { parcel.writeInt(0) }
        else {
            parcel.writeInt(1)
            lead.writeToParcel(parcel, flags)
        }
        if (assignments == null) { parcel.writeInt(0) }
        else {
            parcel.writeInt(1)
            assignments.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerLeadBatchResultItem> {
        override fun createFromParcel(parcel: Parcel): CustomerLeadBatchResultItem {
            // Each flag read decides whether the matching creator consumes a block, so the order
            // customer, lead, assignments must match writeToParcel.
            return CustomerLeadBatchResultItem(
                customer = if (parcel.readInt() == 0) null else Buyer.CREATOR.createFromParcel(parcel),
                lead = if (parcel.readInt() == 0) null else CustomerLeadBatchItem.CREATOR.createFromParcel(parcel),
                assignments = if (parcel.readInt() != 0) SalesAssignmentUsers.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CustomerLeadBatchResultItem?> {
            return arrayOfNulls(size)
        }
    }

}
