/*
 * Lead source types, with conversions from the enum to a numeric id and from a display label to
 * the enum.
 */
package com.privivel.vinconnect.leads.domain.model

enum class LeadType {
    INTERNET,
    WALK_IN,
    PHONE,
    IMPORT,
    PARTS_ORDER,
    SERVICE,
    WEBSITE_CHAT,
    WHOLESALE,
    REFERRAL,
    PREVIOUS_CUSTOMER,
}

/**
 * The id is the position plus one, so INTERNET is 1 and PREVIOUS_CUSTOMER is 10; reordering
 * constants changes every id.
 */
fun LeadType.toLeadTypeId() = this.ordinal + 1

/**
 * The label must match exactly, including case and hyphen; any other string returns null.
 */
fun String.toLeadType() =
    when(this) {
        "Import" -> LeadType.IMPORT
        "Walk-in" -> LeadType.WALK_IN
        "Website Chat" -> LeadType.WEBSITE_CHAT
        "Referral" -> LeadType.REFERRAL
        "Service" -> LeadType.SERVICE
        "Previous Customer" -> LeadType.PREVIOUS_CUSTOMER
        "Phone" -> LeadType.PHONE
        "Internet" -> LeadType.INTERNET
        "Parts Order" -> LeadType.PARTS_ORDER
        "Wholesale" -> LeadType.WHOLESALE
        else -> null
    }
