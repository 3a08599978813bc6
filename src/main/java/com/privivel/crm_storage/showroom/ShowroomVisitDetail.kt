package com.privivel.crm_storage.showroom

import com.privivel.crm_storage.appointments.SalesAppointmentLocationType
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.crm_storage.showroom.enums.VisitResult
import kotlinx.serialization.Serializable

/**
 * A showroom visit as read back from the server. events maps ShowroomEvents keys to their checked
 * state; a null visitResult means the visit is still open.
 */
@Serializable
data class ShowroomVisitDetail(
    val visitId: Long? = null,
    val dealerId: Long? = null,
    val leadId: Long? = null,
    val leadMessageId: Long? = null,
    val managerToUserId: Long? = null,
    val events: Map<String, Boolean>? = null,
    val visitResult: VisitResult? = null,
    val visitEndReason: VisitEndReason? = null,
    val appointmentLocationType: SalesAppointmentLocationType? = null
)
