/*
 * Lists the kinds of dashboard list, and each kind carries the string resource id used as its
 * title. Boolean properties sort the kinds into categories by comparing against fixed sets of
 * constants. A new constant belongs to no category until it is added to one of those sets.
 */
package com.privivel.vinconnect.dashboard.models

import com.privivel.vinconnect.R

/**
 * title is an Android string resource id, not display text, so it must be resolved through a
 * Context before it is shown.
 */
enum class DashboardListType(val title: Int) {
    INTERNET(R.string.internet_leads),
    PHONE(R.string.phone_leads),
    WALK_IN(R.string.walk_in_leads),
    EMAIL_IN(R.string.inbound_emails),
    EMAIL_OUT(R.string.outbound_emails),
    EMAIL_READ(R.string.read_emails),
    PHONE_IN(R.string.inbound_calls),
    PHONE_OUT(R.string.outbound_calls),
    SOLD(R.string.showroom_sold),
    DESKED(R.string.showroom_desked),
    DEMOS(R.string.showroom_demos),
    TURNOVERS(R.string.showroom_manager_turnovers),
    WRITEUPS(R.string.showroom_manager_writeups),
    VISITS(R.string.showroom_visits),
    SET(R.string.set_appointments),
    CONFIRMED(R.string.confirmed_appointments),
    COMPLETED(R.string.completed_appointments),
    CANCELLED(R.string.cancelled_appointments),
    MISSED(R.string.missed_appointments),
    ALERTS(R.string.customer_alerts),
    NEW_LEADS(R.string.new_leads),
    REPLIES(R.string.customer_replies),
    FOLLOW_UPS(R.string.customer_follow_ups),
    OVERDUE(R.string.overdue_tasks),
    SCHEDULED(R.string.scheduled_appointments),
    PAST_DUE(R.string.past_due_appointments),
    SERVICE(R.string.service_appointments);

    /**
     * PHONE is a lead source here and is separate from the PHONE_IN and PHONE_OUT call lists that
     * isPhone checks.
     */
    val isLead: Boolean
        get() = this == INTERNET || this == PHONE || this == WALK_IN

    val isEmail: Boolean
        get() = this == EMAIL_IN || this == EMAIL_OUT || this == EMAIL_READ

    val isPhone: Boolean
        get() = this == PHONE_IN || this == PHONE_OUT

    /**
     * SOLD is not in this set or in any other group, so every category property returns false for
     * it.
     */
    val isVisit: Boolean
        get() = this == DESKED || this == DEMOS || this == TURNOVERS || this == WRITEUPS || this == VISITS

    val isAppointment: Boolean
        get() = this == SET || this == CONFIRMED || this == COMPLETED || this == CANCELLED || this == MISSED

    val isSalespersonAppointment: Boolean
        get() = this == SCHEDULED || this == PAST_DUE || this == SERVICE

    val isTask: Boolean
        get() = this == ALERTS || this == NEW_LEADS || this == REPLIES || this == FOLLOW_UPS || this == OVERDUE
}
