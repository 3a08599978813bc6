/*
 * Describes one configurable visit event for a dealer: its label, abbreviation, display order,
 * active and editable flags, and who created or last edited it and when.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote.model

import com.google.gson.annotations.Expose

/**
 * Every field is nullable, so a key that is absent or null in the JSON gives null, and callers
 * must check before use.
 */
data class ShowroomVisitConfigurationItem(
    @Expose
    val createdByUserId: Int?,
    @Expose
    val createdUtc: String?,
    @Expose
    val dealerId: Int?,
    @Expose
    val eventAbbreviation: String?,
    @Expose
    val eventDescription: String?,
    @Expose
    val eventOrder: Int?,
    @Expose
    val isActive: Boolean?,
    @Expose
    val lastEditByUserId: Int?,
    @Expose
    val lastUpdatedUtc: String?,
    @Expose
    val userCanEdit: Boolean?,
    @Expose
    val visitEvent: String?,
    @Expose
    val visitEventConfigId: Int?
)
