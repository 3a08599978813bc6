/*
 * Holds one showroom visit record, with nested events, as Gson-mapped data; every field is
 * nullable and each timestamp stays an unparsed String, so callers must handle missing values and
 * parse dates themselves.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote.model

import com.google.gson.annotations.Expose

data class ShowroomDTO(

    @Expose
    val appointmentLocationType: String?,

    @Expose
    val beBack: Boolean?,

    @Expose
    val completedByUserId: Long?,

    @Expose
    val createdByUserId: Int?,

    @Expose
    val createdUtc: String?,

    @Expose
    val customerId: Long?,

    @Expose
    val dealerId: Int?,

    @Expose
    val endTimeUtc: String?,

    @Expose
    val events: ShowroomEventsDTO?,

    @Expose
    val lastEventDateTimeUtc: String?,

    @Expose
    val lastLeadPencilId: Long?,

    @Expose
    val lastUpdatedByUserId: Int?,

    @Expose
    val lastUpdatedUtc: String?,

    @Expose
    val leadId: Int?,

    @Expose
    val leadMessageId: Long?,

    @Expose
    val managerToUserId: Long?,

    @Expose
    val salesRepUserId: Long?,

    @Expose
    val startTimeUtc: String?,

    @Expose
    val visitEndReason: String?,

    @Expose
    val visitEndReasonDescription: String?,

    @Expose
    val visitId: Int?,

    @Expose
    val visitResult: String?
)
