/*
 * Lead statuses, each carrying the raw string it is matched by, with two category lists and a
 * lookup that turns a raw string back into a status. The lookup falls back to UNKNOWN_STATUS
 * instead of failing, so callers always receive a non-null status.
 */
package com.privivel.vinconnect.leads.domain.model

enum class LeadStatus(val rawValue: String) {
    ACTIVE_NEW_LEAD("ACTIVE_NEW_LEAD"),
    ACTIVE_WAITING_FOR_PROSPECT_RESPONSE("ACTIVE_WAITING_FOR_PROSPECT_RESPONSE"),
    ACTIVE_ACTIVE_LEAD("ACTIVE_ACTIVE_LEAD"),
    SOLD_ON_ORDER("SOLD_ON_ORDER"),
    LOST_LEAD_PROCESS_COMPLETED("LOST_LEAD_PROCESS_COMPLETED"),
    BAD_BAD_OR_NO_CONTACT_INFORMATION("BAD_BAD_OR_NO_CONTACT_INFORMATION"),
    BAD_PROSPECT_CLAIMS_NEVER_SUBMITTED("BAD_PROSPECT_CLAIMS_NEVER_SUBMITTED"),
    BAD_UNDERAGE_PROSPECT("BAD_UNDERAGE_PROSPECT"),
    BAD_DUPLICATE_LEAD("BAD_DUPLICATE_LEAD"),
    SOLD_PENDING_FINANCE("SOLD_PENDING_FINANCE"),
    SOLD_DELIVERED("SOLD_DELIVERED"),
    LOST_DID_NOT_RESPOND("LOST_DID_NOT_RESPOND"),
    LOST_BAD_CREDIT("LOST_BAD_CREDIT"),
    LOST_NO_AGREEMENT_REACHED("LOST_NO_AGREEMENT_REACHED"),
    ACTIVE_SET_APPOINTMENT("ACTIVE_SET_APPOINTMENT"),
    ACTIVE_EMAIL_INBOX("ACTIVE_EMAIL_INBOX"),
    LOST_IMPORT_LEAD("LOST_IMPORT_LEAD"),
    LOST_PURCHASED_SAME_BRAND_DIFFERENT_DEALER("LOST_PURCHASED_SAME_BRAND_DIFFERENT_DEALER"),
    LOST_PURCHASED_DIFFERENT_BRAND_DIFFERENT_DEALER("LOST_PURCHASED_DIFFERENT_BRAND_DIFFERENT_DEALER"),
    LOST_WORKING_WITH_OTHER_SALESPERSON("LOST_WORKING_WITH_OTHER_SALESPERSON"),
    LOST_REQUESTED_NO_FURTHER_CONTACT("LOST_REQUESTED_NO_FURTHER_CONTACT"),
    LOST_PURCHASED_FROM_PRIVATE_PARTY("LOST_PURCHASED_FROM_PRIVATE_PARTY"),
    LOST_OUT_OF_MARKET("LOST_OUT_OF_MARKET"),
    BAD_DEALER_TEST_LEAD("BAD_DEALER_TEST_LEAD"),
    BAD_INCORRECT_CUSTOMER_PHONE("BAD_INCORRECT_CUSTOMER_PHONE"),
    BAD_NO_INTENT_TO_BUY("BAD_NO_INTENT_TO_BUY"),
    BAD_INCENTIVIZED("BAD_INCENTIVIZED"),
    BAD_SHOPPING_OUT_OF_AREA("BAD_SHOPPING_OUT_OF_AREA"),
    BAD_NO_CONTACT_IN_FIVE_DAYS("BAD_NO_CONTACT_IN_FIVE_DAYS"),
    SERVICE_COMPLETE("SERVICE_COMPLETE"),
    SERVICE_APPOINTMENT_SCHEDULED("SERVICE_APPOINTMENT_SCHEDULED"),
    SERVICE_APPOINTMENT_MISSED("SERVICE_APPOINTMENT_MISSED"),
    SERVICE_APPOINTMENT_CANCELED("SERVICE_APPOINTMENT_CANCELED"),
    OPEN_RO("OPEN_RO"),
    CLOSED_RO("CLOSED_RO"),
    NON_CUSTOMER_INITIATED_LEAD("NON_CUSTOMER_INITIATED_LEAD"),
    LOST_BOUGHT_FROM_DIFFERENT_DEALER_IN_GROUP("LOST_BOUGHT_FROM_DIFFERENT_DEALER_IN_GROUP"),
    /**
     * Its raw value is "UNKNOWN", not the constant's name, so safeValueOf matches "UNKNOWN"
     * exactly; any other unmatched string also ends up here through the fallback.
     */
    UNKNOWN_STATUS("UNKNOWN");

    companion object {
        /**
         * Holds every LOST_ constant, twelve in all. The getter builds a fresh list on each read,
         * so a caller that mutates the result changes nothing for later readers.
         */
        val lostStatuses: ArrayList<LeadStatus>
            get() = arrayListOf(
                LOST_LEAD_PROCESS_COMPLETED,
                LOST_BAD_CREDIT,
                LOST_DID_NOT_RESPOND,
                LOST_PURCHASED_SAME_BRAND_DIFFERENT_DEALER,
                LOST_PURCHASED_DIFFERENT_BRAND_DIFFERENT_DEALER,
                LOST_WORKING_WITH_OTHER_SALESPERSON,
                LOST_REQUESTED_NO_FURTHER_CONTACT,
                LOST_PURCHASED_FROM_PRIVATE_PARTY,
                LOST_OUT_OF_MARKET,
                LOST_BOUGHT_FROM_DIFFERENT_DEALER_IN_GROUP,
                LOST_NO_AGREEMENT_REACHED,
                LOST_IMPORT_LEAD
            )

        /**
         * Holds all ten BAD_ constants plus NON_CUSTOMER_INITIATED_LEAD, which has no BAD_ prefix.
         * Like lostStatuses, it is rebuilt on every read.
         */
        val badStatuses: ArrayList<LeadStatus>
            get() = arrayListOf(
                BAD_BAD_OR_NO_CONTACT_INFORMATION,
                BAD_DEALER_TEST_LEAD,
                BAD_DUPLICATE_LEAD,
                NON_CUSTOMER_INITIATED_LEAD,
                BAD_INCENTIVIZED,
                BAD_INCORRECT_CUSTOMER_PHONE,
                BAD_NO_CONTACT_IN_FIVE_DAYS,
                BAD_NO_INTENT_TO_BUY,
                BAD_PROSPECT_CLAIMS_NEVER_SUBMITTED,
                BAD_SHOPPING_OUT_OF_AREA,
                BAD_UNDERAGE_PROSPECT
            )

        /**
         * Scans the constants in declaration order for an exact, case-sensitive rawValue match.
         * For example, "SOLD_DELIVERED" gives SOLD_DELIVERED, while "sold_delivered" or null gives
         * UNKNOWN_STATUS.
         */
        fun safeValueOf(rawValue: String?): LeadStatus {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN_STATUS
        }
    }
}
