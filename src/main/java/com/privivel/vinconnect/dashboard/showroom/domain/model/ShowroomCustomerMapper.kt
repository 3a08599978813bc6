/*
 * Builds a ShowroomCustomer from an optional lead and lead vehicle. Missing buyer contact fields
 * become empty strings, while IDs stay null. The vehicle reaches the private helper only when the
 * caller's flag allows it and its VIN is non-empty; otherwise the customer has no vehicle.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.model

import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.crm_storage.leads.LeadVehicle
import com.privivel.crm_workflows.showroom.model.ShowroomCustomer
import com.privivel.crm_workflows.showroom.model.ShowroomVehicleOfInterest
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.util.toUtcDate

class ShowroomCustomerMapper {

    /**
     * Every input except the flag may be null; a null lead still yields a customer, with empty
     * text fields and null IDs.
     */
    fun mapFromCustomerToShowroomCustomer(
        leadBatchItem: LeadInfo? = null,
        leadVehicle: LeadVehicle? = null,
        imageUrl: String?,
        probableNullVehicleOfInterest: Boolean,
    ): ShowroomCustomer {
        // The lead status is stored as the name of the value LeadStatusType returns for the raw
        // status string.
        return ShowroomCustomer(
            customerId = leadBatchItem?.buyer?.globalCustomerId,
            name = leadBatchItem?.buyer?.customerName ?: "",
            phoneNumber = leadBatchItem?.buyer?.primaryPhone ?: "",
            address = leadBatchItem?.buyer?.address ?: "",
            email = leadBatchItem?.buyer?.primaryEmail ?: "",
            salesRepId = leadBatchItem?.assignments?.salesRep,
            managerId = leadBatchItem?.assignments?.manager,
            vehicle = showroomVehicleFromLeadSummary(
                leadVehicleSummary = if (probableNullVehicleOfInterest.not() && leadVehicle?.vin?.isNotEmpty() == true) {
                    // Example: flag false with a non-empty VIN keeps the vehicle; flag true, a
                    // null VIN or an empty VIN each pass null.
                    leadVehicle
                } else {
                    null
                },
            ),
            leadAge = leadBatchItem?.createdUtc?.toUtcDate() ?: "",
            leadStatus = LeadStatusType
                .initializeFromString(leadBatchItem?.leadStatusType)
                .name,
            imageUrl = imageUrl ?: "",
        )
    }

    private fun showroomVehicleFromLeadSummary(
        leadVehicleSummary: LeadVehicle?,
    ): ShowroomVehicleOfInterest? {
        return leadVehicleSummary?.let {
            // A null VIN is not empty here, so a directly passed vehicle without a VIN would still
            // produce a vehicle.
            if (it.vin?.isEmpty() == true) {
                null
            } else {
                // autoId stays null; only the summary is carried over.
                ShowroomVehicleOfInterest(
                    autoId = null,
                    description = leadVehicleSummary.summary,
                )
            }
        }
    }

}
