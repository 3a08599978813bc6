/*
 * Adds a report of whether any active lead exists to the lead-assignment callbacks.
 */
package com.privivel.vinconnect.leads

interface SelectActiveLeadCallbacks : LeadAssignmentFragment.Callbacks {
    fun hasActiveLead(hasActiveLead: Boolean)
}
