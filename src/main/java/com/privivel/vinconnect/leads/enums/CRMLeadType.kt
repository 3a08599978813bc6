/*
 * Lists the sources a lead can come from, pairing each source's raw string with a localized
 * display title that a getter looks up through StringUtils on every read. It has no fallback
 * lookup: valueOf on a name that isn't listed throws.
 */
package com.privivel.vinconnect.leads.enums

import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

/**
 * For every constant, rawValue equals the constant's name.
 */
enum class CRMLeadType(val rawValue: String) {
    INTERNET("INTERNET") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.internet)
    },
    WALKIN("WALKIN") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.walk_in)
    },
    PHONE("PHONE") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.phone)
    },
    IMPORT("IMPORT") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.import_type)
    },
    PARTS_ORDER("PARTS_ORDER") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.parts_order_type)
    },
    SERVICE("SERVICE") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.service_type)
    },
    WEBSITE_CHAT("WEBSITE_CHAT") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.website_chat_type)
    },
    WHOLESALE("WHOLESALE") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.wholesale_type)
    },
    REFERRAL("REFERRAL") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.referral_type)
    },
    PREVIOUS_CUSTOMER("PREVIOUS_CUSTOMER") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.previous_customer_type)
    };

    /**
     * Every constant must override this, so a new source can't be added without a title.
     */
    abstract val displayTitle: String
}
