/*
 * Maps lead status strings to color resources, with DEFAULT as the fallback entry.
 */
package com.privivel.vinconnect.customers.views.model

import androidx.annotation.ColorRes
import com.privivel.vinconnect.R

enum class CustomerLeadStatusColor(val status: String? = null, @ColorRes val statusColor: Int) {
    LOST(status = "lost", statusColor = R.color.lead_type_lost),
    BAD(status = "bad", statusColor = R.color.lead_type_bad),
    ACTIVE(status = "active", statusColor = R.color.lead_type_active),
    SOLD(status = "sold", statusColor = R.color.lead_type_sold),
    SERVICE(status = "service", statusColor = R.color.black),
    /**
     * This is the only entry with a null status, and it uses the same black as SERVICE.
     */
    DEFAULT(statusColor = R.color.black),
}
