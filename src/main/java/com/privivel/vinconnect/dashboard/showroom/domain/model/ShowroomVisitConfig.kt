/*
 * Carries the settings of one showroom visit event for a dealer, such as its order, labels and
 * edit flag, with every field nullable.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.model

data class ShowroomVisitConfig(
    val createdByUserId: Int?,
    val createdUtc: String?,
    val dealerId: Int?,
    val eventAbbreviation: String?,
    val eventDescription: String?,
    val eventOrder: Int?,
    val isActive: Boolean?,
    val lastEditByUserId: Int?,
    val lastUpdatedUtc: String?,
    val userCanEdit: Boolean?,
    val visitEvent: String?,
    val visitEventConfigId: Int?
)
