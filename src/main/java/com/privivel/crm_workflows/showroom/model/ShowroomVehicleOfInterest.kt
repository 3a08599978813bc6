/*
 * Pairs a nullable vehicle id with a description.
 */
package com.privivel.crm_workflows.showroom.model

class ShowroomVehicleOfInterest(
    val autoId: Long?,
    val description: String
)
