/*
 * Converts a domain Showroom into the ShowroomDTO sent to the API, copying each field by name and
 * mapping the nested events with the second extension. Events are mapped only when present, so a
 * null showroomEvents leaves the DTO's events null. Inside the events, every missing flag is sent
 * as false, so the request always carries definite booleans rather than nulls.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote

import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomDTO
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomEventsDTO
import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEvents

/***
 *Extensions for Showroom request. mapping from Showroom to Showroom DTO
 */




fun Showroom.toShowroomDTO(): ShowroomDTO {
    return ShowroomDTO(
        appointmentLocationType = appointmentLocationType,
        beBack = beBack,
        completedByUserId = completedByUserId,
        createdByUserId = createdByUserId,
        createdUtc = createdUtc,
        customerId = customerId,
        dealerId = dealerId,
        endTimeUtc = endTimeUtc,
        events = showroomEvents?.toShowroomEventsDTO(),
        lastEventDateTimeUtc = lastEventDateTimeUtc,
        lastLeadPencilId = lastLeadPencilId,
        lastUpdatedByUserId = lastUpdatedByUserId,
        lastUpdatedUtc = lastUpdatedUtc,
        leadId = leadId,
        leadMessageId = leadMessageId,
        managerToUserId = managerToUserId,
        salesRepUserId = salesRepUserId,
        startTimeUtc = startTimeUtc,
        visitEndReason = visitEndReason,
        visitEndReasonDescription = visitEndReasonDescription,
        visitId = visitId,
        visitResult = visitResult,
    )
}

/**
 * Each nullable flag falls back to false; for example demo = null and desking = true become demo =
 * false and desking = true in the DTO.
 */
fun ShowroomEvents.toShowroomEventsDTO(): ShowroomEventsDTO{
    return ShowroomEventsDTO(
        afterMarketTurnover = afterMarketTurnover ?: false,
        custom1 = custom1 ?: false,
        custom2 = custom2 ?: false,
        custom3 = custom3 ?: false,
        custom4 = custom4 ?: false,
        custom5 = custom5 ?: false,
        custom6 = custom6 ?: false,
        custom7 = custom7 ?: false,
        demo = demo ?: false,
        desking = desking ?: false,
        financeTurnover = financeTurnover ?: false,
        managerTurnover = managerTurnover ?: false,
        tradeAppraisal = tradeAppraisal ?: false,
        walkAround = walkAround ?: false,
        writeUp = writeUp ?: false,
    )
}
