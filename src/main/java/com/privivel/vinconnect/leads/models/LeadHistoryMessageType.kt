/*
 * Maps numeric lead message type ids to a display label resource and a MessageType group used for
 * filtering. The companion builds an id-to-entry map once, so get() is a single map lookup that
 * returns null for unknown or null ids.
 */
package com.privivel.vinconnect.leads.models

import com.privivel.vinconnect.R

/**
 * Declaration order is not id order, and lookups go through the id map, so reordering constants
 * changes no result of get().
 */
enum class LeadHistoryMessageType(
    val leadMessageTypeId: Int,
    val titleRes: Int,
    val filter: MessageType
) {
    EBAY_BIDDER(4, R.string.history_label_email_to_customer, MessageType.EMAIL),
    SYSTEM_EMAIL(8, R.string.history_label_email_auto_response, MessageType.EMAIL),
    /**
     * Ids 3, 2 and 13 share the reply-to-prospect label, so the label alone cannot tell which id
     * produced a history row.
     */
    SALES_REP_EMAIL(3, R.string.history_label_email_reply_to_prospect, MessageType.EMAIL),
    PROSPECT_EMAIL(2, R.string.history_label_email_reply_to_prospect, MessageType.EMAIL),
    EMAIL_REPLY(12, R.string.history_label_email_reply_from_prospect, MessageType.EMAIL),
    EMAIL_DELIVERY(13, R.string.history_label_email_reply_to_prospect, MessageType.EMAIL),
    EMAIL_BAD_ADDRESS(14, R.string.history_label_email_failure, MessageType.EMAIL),
    BULK_EMAIL(15, R.string.history_label_email_campaign_to_customer, MessageType.EMAIL),
    EMAIL_PRICE_CHANGE(19, R.string.history_label_price_change_email, MessageType.EMAIL),
    CAMPAIGN_RECORD(22, R.string.history_label_marketing_campaign_email, MessageType.EMAIL),
    MARKETING_CAMPAIGN(29, R.string.history_label_oem_marketing, MessageType.EMAIL),

    INBOUND_PHONE(5, R.string.history_label_inbound_phone, MessageType.CALL),
    OUTBOUND_PHONE(6, R.string.history_label_outbound_phone, MessageType.CALL),
    CDR_RECORD(21, R.string.history_label_phone, MessageType.CALL),

    TEXT_MESSAGE_INBOUND(25, R.string.history_label_inbound_text, MessageType.SMS),
    /**
     * Ids 26, 27 and 28 all show as outbound text; only 25 is labelled inbound.
     */
    TEXT_MESSAGE_PENDING(26, R.string.history_label_outbound_text, MessageType.SMS),
    TEXT_MESSAGE_CALL(27, R.string.history_label_outbound_text, MessageType.SMS),
    TEXT_MESSAGE_REPLY(28, R.string.history_label_outbound_text, MessageType.SMS),

    LOST_LEAD(7, R.string.history_label_lost_lead, MessageType.LEAD_STATUS_CHANGE),
    BAD_LEAD(9, R.string.history_label_bad_lead, MessageType.LEAD_STATUS_CHANGE),
    DESKING_DEAL(18, R.string.history_label_lead_type_change, MessageType.LEAD_STATUS_CHANGE),
    FINANCE_APPLICATION(20, R.string.history_label_lead_type_change, MessageType.LEAD_STATUS_CHANGE),

    LEAD_LOG(17, R.string.history_label_lead_log, MessageType.LEAD_LOG),
    SHOWROOM_VISIT(16, R.string.history_label_showroom_visit, MessageType.SHOWROOM_VISIT),
    SURVEY_TAKEN(23, R.string.history_label_survey, MessageType.SURVEY_TAKEN),
    SOLD(10, R.string.history_label_sold, MessageType.SOLD),
    NOTE(11, R.string.history_label_note, MessageType.NOTE),
    VINLENS(24, R.string.history_label_website_visit, MessageType.WEBSITE_VISIT);

    companion object {
        /**
         * All 28 ids are distinct, so associateBy drops nothing; a duplicated id would let the
         * later constant silently replace the earlier one.
         */
        private val mapOfIds = values().associateBy { it.leadMessageTypeId }

        /**
         * A null id, or an unlisted one such as 1, matches no key and yields null, so callers must
         * handle a missing type.
         */
        fun get(leadMessageTypeId: Int?) = mapOfIds[leadMessageTypeId]
    }
}
