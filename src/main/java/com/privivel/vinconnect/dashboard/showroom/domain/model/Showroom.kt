/*
 * Holds one showroom visit record as plain values. Every property is nullable, so any of them may
 * be absent, and the times are kept as unparsed strings rather than date types.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.model

/**
 * As a data class, its equals, hashCode and copy cover every constructor property.
 */
data class Showroom(
    val appointmentLocationType: String?,
    val beBack: Boolean?,
    val completedByUserId: Long?,
    val createdByUserId: Int?,
    val createdUtc: String?,
    val customerId: Long?,
    val dealerId: Int?,
    val endTimeUtc: String?,
    val showroomEvents: ShowroomEvents?,
    val lastEventDateTimeUtc: String?,
    val lastLeadPencilId: Long?,
    val lastUpdatedByUserId: Int?,
    val lastUpdatedUtc: String?,
    val leadId: Int?,
    val leadMessageId: Long?,
    val managerToUserId: Long?,
    val salesRepUserId: Long?,
    val startTimeUtc: String?,
    val visitEndReason: String?,
    val visitEndReasonDescription: String?,
    val visitId: Int?,
    val visitResult: String?,
    )
