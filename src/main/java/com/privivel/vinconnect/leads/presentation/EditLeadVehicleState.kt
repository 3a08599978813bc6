/*
 * Outcomes of editing a lead's vehicle: initial, updated, unchanged, an error with its text, or
 * the vehicles of interest to list.
 */
package com.privivel.vinconnect.leads.presentation

import com.privivel.vinconnect.leads.models.LeadVehicle

sealed class EditLeadVehicleState {

    object VehicleUpdated : EditLeadVehicleState()

    object InitialState : EditLeadVehicleState()

    object NoVehicleChange : EditLeadVehicleState()

    data class FillVehiclesOfInterest(
        val data: List<LeadVehicle>
    ) : EditLeadVehicleState()

    data class Error(
        val message: String
    ) : EditLeadVehicleState()

}
