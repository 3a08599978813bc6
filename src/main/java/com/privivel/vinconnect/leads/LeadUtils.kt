/*
 * Chooses one lead from a list by preferring the most recently created active lead over any closed
 * one.
 */
package com.privivel.vinconnect.leads

import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadStatus

object LeadUtils {

    private const val DUPLICATE_LEAD = "Duplicate lead"

    /**
     * Gets the primary lead for the list of leads. It will give priority to Active leads, followed by Closed leads
     */
    fun getPrimaryLead(list: List<LeadListItem>): LeadListItem? {
        var tempActiveLead: LeadListItem? = null
        var tempClosedLead: LeadListItem? = null

        // Leads with a null status type are skipped entirely.
        list.forEach {lead ->
            when(lead.leadStatusType ?: return@forEach) {
                LeadStatus.ACTIVE -> {
                    // A strict before check keeps the earlier of two leads with equal creation
                    // times.
                    if (tempActiveLead == null || tempActiveLead!!.leadCreated!!.before(lead.leadCreated)) {
                        tempActiveLead = lead
                    }
                }
                LeadStatus.COMPLETE,
                LeadStatus.LOST,
                LeadStatus.SOLD,
                LeadStatus.BAD -> {
                    // Closed leads whose status text is exactly "Duplicate lead" never become
                    // candidates.
                    if (lead.leadStatus != DUPLICATE_LEAD) {
                        if (tempClosedLead == null || tempClosedLead!!.leadCreated!!.before(lead.leadCreated)) {
                            tempClosedLead = lead
                        }
                    }
                }
            }
        }

        // Any active lead wins, so an older active lead beats a newer closed one. Null is returned
        // only when no lead qualifies.
        return tempActiveLead ?: tempClosedLead
    }
}
