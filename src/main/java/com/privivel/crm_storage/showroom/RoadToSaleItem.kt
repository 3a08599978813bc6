package com.privivel.crm_storage.showroom

import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import kotlinx.serialization.Serializable

/**
 * DTO Object for a road-to-sale step.
 */
@Serializable
data class RoadToSaleItem(
    val visitEventConfigId: Long? = null,
    val dealerId: Long? = null,
    val createdUtc: String? = null,
    val createdByUserId: Long? = null,
    val lastUpdatedUtc: String? = null,
    val lastEditByUserId: Long? = null,
    val userCanEdit: Boolean? = null,
    val eventDescription: String? = null,
    val eventAbbreviation: String? = null,
    val eventOrder: Long? = null,
    val isActive: Boolean? = null,
    val visitEvent: ShowroomEventType? = null
)
