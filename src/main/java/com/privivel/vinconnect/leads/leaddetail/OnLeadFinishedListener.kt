/*
 * Callback that hands a possibly null LeadStore to its implementer.
 */
package com.privivel.vinconnect.leads.leaddetail

interface OnLeadFinishedListener {
    fun setLead(leadInfo: LeadStore?)
}
