/*
 * Integer codes for kinds of lead message, kept as plain constants, so callers store and compare
 * raw Int values.
 */
package com.privivel.crm_storage.leads

object LeadMessageTypes {
    /**
     * Codes run 1 through 29 with no gaps or repeats, and zero is never used.
     */
    const val LEAD_RECEIVED = 1
    const val PROSPECT_EMAIL = 2
    const val SALES_REP_EMAIL = 3
    const val EBAY_BIDDER = 4
    const val INCOMING_PHONE = 5
    const val OUTBOUND_PHONE = 6
    const val LOST_LEAD = 7
    const val SYSTEM_EMAIL = 8
    const val BAD_LEAD = 9
    const val SOLD = 10
    const val NOTE = 11
    const val EMAIL_REPLY = 12
    const val EMAIL_DELIVERY = 13
    const val EMAIL_BAD_ADDRESS = 14
    const val BULK_EMAIL = 15
    const val SHOWROOM_VISIT = 16
    const val LEAD_LOG = 17
    const val DESKING_DEAL = 18
    const val EMAIL_PRICE_CHANGE = 19
    const val FINANCE_APPLICATION = 20
    const val CDR_RECORD = 21
    const val CAMPAIGN_RECORD = 22
    const val SURVEY_TAKEN = 23
    const val VINLENS = 24
    /**
     * The four text-message kinds take the consecutive codes 25 to 28.
     */
    const val TEXT_MESSAGE_INBOUND = 25
    const val TEXT_MESSAGE_PENDING = 26
    const val TEXT_MESSAGE_CALL = 27
    const val TEXT_MESSAGE_REPLY = 28
    const val DIRECT_MARKETING_CAMPAIGN = 29
}
