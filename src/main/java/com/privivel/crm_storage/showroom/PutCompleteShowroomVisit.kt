package com.privivel.crm_storage.showroom

import com.privivel.crm_storage.appointments.SalesAppointmentLocationType
import com.privivel.crm_storage.showroom.enums.SoldPaymentMethod
import com.privivel.crm_storage.showroom.enums.SoldStatus
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.crm_storage.showroom.enums.VisitResult
import kotlinx.serialization.Serializable

/**
 * Payload for completing a showroom visit (all fields nullable/optional).
 */
@Serializable
data class PutCompleteShowroomVisit(
    val leadId: Long? = null,
    val customerId: Long? = null,
    val dealerId: Long? = null,
    val visitId: Long? = null,
    val visitResult: VisitResult? = null,
    val visitEndReason: VisitEndReason? = null,
    val visitEvents: Map<String, Boolean>? = null,
    val assignedManagerUserId: Long? = null,
    val appointmentLocationType: SalesAppointmentLocationType? = null,
    val tradeId: Long? = null,
    val managerTurnoverUserId: Long? = null,
    val notes: String? = null,
    val tradeInActualCashValue: Float? = null,
    val tradeInValue: Float? = null,
    val soldStatus: SoldStatus? = null,
    val visitEndReasonDescription: String? = null,
    val dealNumber: String? = null,
    val paymentType: SoldPaymentMethod? = null,
    val nextCallTimeframeInDays: Int? = null,
)
