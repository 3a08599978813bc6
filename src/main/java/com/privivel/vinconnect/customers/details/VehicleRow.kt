/*
 * One list row: either a vehicle, or a header holding text.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.vinconnect.leads.models.LeadVehicle

data class VehicleRow(
        val leadVehicle: LeadVehicle?,
        val headerText: String? = null
)
