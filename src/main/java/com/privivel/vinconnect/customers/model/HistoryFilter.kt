/*
 * Pairs each history filter with a label string resource and the value that is sent to the server
 * for it. NONE and NOTE use fixed strings, and the other filters take the toString of a
 * MessageType constant.
 */
package com.privivel.vinconnect.customers.model

import androidx.annotation.StringRes
import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.models.MessageType

enum class HistoryFilter(@StringRes val stringRes: Int, val serverParam: String) {
    NONE(R.string.history_filter_none, "ALL"),
    NOTE(R.string.history_filter_note, "Notes"),
    EMAIL(R.string.history_filter_email, MessageType.EMAIL.toString()),
    LEAD_STATUS(R.string.history_filter_lead_status, MessageType.LEAD_STATUS_CHANGE.toString()),
    LEAD_LOG(R.string.history_filter_lead_log, MessageType.LEAD_LOG.toString()),
    LEAD_RECEIVED(R.string.history_filter_lead_received, MessageType.LEAD_RECEIVED.toString()),
    SHOWROOM_VISIT(R.string.history_filter_showroom_visit, MessageType.SHOWROOM_VISIT.toString()),
    SOLD(R.string.history_filter_sold, MessageType.SOLD.toString()),
    CALL(R.string.history_filter_call, MessageType.CALL.toString()),
    SMS(R.string.history_filter_sms, MessageType.SMS.toString()),
    WEBSITE(R.string.history_filter_website, MessageType.WEBSITE_VISIT.toString());

    companion object {
        /**
         * Looks up a filter by an exact, case-sensitive match on serverParam and returns the first
         * hit in declaration order, or null if nothing matches. For example, "ALL" gives NONE.
         */
        @JvmStatic
        fun findFilter(serverParam: String): HistoryFilter? = HistoryFilter.values().find { it.serverParam == serverParam }
    }
}
