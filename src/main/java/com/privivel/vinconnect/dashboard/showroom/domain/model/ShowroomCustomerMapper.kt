package com.privivel.vinconnect.dashboard.showroom.domain.model

import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.crm_storage.leads.LeadVehicle
import com.privivel.crm_workflows.showroom.model.ShowroomCustomer
import com.privivel.crm_workflows.showroom.model.ShowroomVehicleOfInterest
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.util.toUtcDate

class ShowroomCustomerMapper {

    fun mapFromCustomerToShowroomCustomer(
        leadBatchItem: LeadInfo? = null,
        leadVehicle: LeadVehicle? = null,
        imageUrl: String?,
        probableNullVehicleOfInterest: Boolean,
    ): ShowroomCustomer {
        // A null leadBatchItem still yields a customer, with empty strings for name, phone,
        // address, email and createdAt, and null guid and assignments.
        return ShowroomCustomer(
            customerGuid = leadBatchItem?.buyer?.globalCustomerId,
            name = leadBatchItem?.buyer?.customerName ?: "",
            primaryPhone = leadBatchItem?.buyer?.primaryPhone ?: "",
            address = leadBatchItem?.buyer?.address ?: "",
            email = leadBatchItem?.buyer?.primaryEmail ?: "",
            salesRep = leadBatchItem?.assignments?.salesRep,
            manager = leadBatchItem?.assignments?.manager,
            vehicleOfInterest = showroomVehicleFromLeadSummary(
                leadVehicleSummary = if (probableNullVehicleOfInterest.not() && leadVehicle?.vin?.isNotEmpty() == true) {
                    leadVehicle
                } else {
                    null
                },
            ),
            createdAt = leadBatchItem?.createdUtc?.toUtcDate() ?: "",
            leadStatusType = LeadStatusType
                .initializeFromString(leadBatchItem?.leadStatusType)
                .name,
            imageUrl = imageUrl ?: "",
        )
    }

    private fun showroomVehicleFromLeadSummary(
        leadVehicleSummary: LeadVehicle?,
    ): ShowroomVehicleOfInterest? {
        return leadVehicleSummary?.let {
            // A null vin passes this check and still yields a vehicle; only an empty vin returns
            // null.
            if (it.vin?.isEmpty() == true) {
                null
            } else {
                ShowroomVehicleOfInterest(
                    imageUrl = null,
                    name = leadVehicleSummary.summary,
                )
            }
        }
    }

}
