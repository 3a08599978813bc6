/*
 * Holds the string names of showroom visit events as compile-time constants, so code can refer to
 * an event by constant instead of retyping its literal name.
 */
package com.privivel.crm_storage.showroom

object ShowroomEvents {
    const val DESKING = "desking"
    const val WALK_AROUND = "walkAround"
    const val FINANCE_TURNOVER = "financeTurnover"
    /**
     * String matching is case-sensitive and this value capitalises the M in "afterMarket", so use
     * the constant rather than retyping it.
     */
    const val AFTERMARKET_TURNOVER = "afterMarketTurnover"
    const val WRITE_UP = "writeUp"
    const val MANAGER_TURNOVER = "managerTurnover"
    const val DEMO = "demo"
    const val TRADE_APPRAISAL = "tradeAppraisal"
    const val CUSTOM_1 = "custom1"
    const val CUSTOM_2 = "custom2"
    const val CUSTOM_3 = "custom3"
    const val CUSTOM_4 = "custom4"
    const val CUSTOM_5 = "custom5"
    const val CUSTOM_6 = "custom6"
    const val CUSTOM_7 = "custom7"
}
