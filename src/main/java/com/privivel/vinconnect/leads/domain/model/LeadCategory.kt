/*
 * Lists the lead categories; reordering the constants changes their ordinals and natural
 * comparison order.
 */
package com.privivel.vinconnect.leads.domain.model

enum class LeadCategory {
    NEW,
    WAITING,
    CONTACTED
}
