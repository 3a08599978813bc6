/*
 * Maps a ShowroomDTO returned by the API into the domain Showroom, the reverse direction of the
 * request extension functions. The class holds no state and has an inject constructor so it can be
 * supplied by dependency injection. The showroom method copies each field by name and hands the
 * nested events to the events method only when they exist. Event flags are copied as they arrive,
 * with no defaulting like the request direction applies.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote

import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomDTO
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomEventsDTO
import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEvents
import javax.inject.Inject

/***
 * Mappers returns showroom from remote to local using the showroom response from API call
 */


class ShowroomVisitByIdMapper @Inject constructor(){
    /**
     * Returns a new Showroom whose fields match the DTO one for one.
     */
    fun transformShowroomResponseToShowroom(
        showroomDTO: ShowroomDTO
    ): Showroom {
        // A null events value in the response yields a null showroomEvents rather than an object
        // of default flags.
        return Showroom(
            appointmentLocationType = showroomDTO.appointmentLocationType,
            beBack = showroomDTO.beBack,
            completedByUserId = showroomDTO.completedByUserId,
            createdByUserId = showroomDTO.createdByUserId,
            createdUtc = showroomDTO.createdUtc,
            customerId = showroomDTO.customerId,
            dealerId = showroomDTO.dealerId,
            endTimeUtc = showroomDTO.endTimeUtc,
            showroomEvents = showroomDTO.events?.let { transformShowroomEventsResponseToShowroomEvents(it) },
            lastEventDateTimeUtc = showroomDTO.lastEventDateTimeUtc,
            lastLeadPencilId = showroomDTO.lastLeadPencilId,
            lastUpdatedByUserId = showroomDTO.lastUpdatedByUserId,
            lastUpdatedUtc = showroomDTO.lastUpdatedUtc,
            leadId = showroomDTO.leadId,
            leadMessageId = showroomDTO.leadMessageId,
            managerToUserId = showroomDTO.managerToUserId,
            salesRepUserId = showroomDTO.salesRepUserId,
            startTimeUtc = showroomDTO.startTimeUtc,
            visitEndReason = showroomDTO.visitEndReason,
            visitEndReasonDescription = showroomDTO.visitEndReasonDescription,
            visitId = showroomDTO.visitId,
            visitResult = showroomDTO.visitResult,

            )
    }

    /**
     * Public so it can be used on its own; each flag value is copied unchanged from the response.
     */
    fun transformShowroomEventsResponseToShowroomEvents(
        showroomEventsDTO: ShowroomEventsDTO
    ): ShowroomEvents {
        return ShowroomEvents(
            afterMarketTurnover  = showroomEventsDTO.afterMarketTurnover,
            custom1 = showroomEventsDTO.custom1,
            custom2 = showroomEventsDTO.custom2,
            custom3 = showroomEventsDTO.custom3,
            custom4 = showroomEventsDTO.custom4,
            custom5 = showroomEventsDTO.custom5,
            custom6 = showroomEventsDTO.custom6,
            custom7 = showroomEventsDTO.custom7,
            demo  = showroomEventsDTO.demo,
            desking = showroomEventsDTO.desking,
            financeTurnover = showroomEventsDTO.financeTurnover,
            managerTurnover = showroomEventsDTO.managerTurnover,
            tradeAppraisal = showroomEventsDTO.tradeAppraisal,
            walkAround = showroomEventsDTO.walkAround,
            writeUp = showroomEventsDTO.writeUp,
        )
    }
}
