/*
 * Lists the kinds of showroom event; being serializable, each constant is written under its own
 * name by default.
 */
package com.privivel.crm_storage.showroom.enums

import kotlinx.serialization.Serializable

@Serializable
enum class ShowroomEventType {
    DEMO,
    WRITEUP,
    WALK_AROUND,
    TRADE_APPRAISAL,
    AFTERMARKET_TURNOVER,
    FINANCE_TURNOVER,
    MANAGER_TURNOVER,
    DESKING,
    CUSTOM1,
    CUSTOM2,
    CUSTOM3,
    CUSTOM4,
    CUSTOM5,
    CUSTOM6,
    CUSTOM7
}
