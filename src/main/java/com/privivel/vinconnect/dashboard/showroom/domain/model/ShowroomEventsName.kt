/*
 * Gathers the string keys for showroom visit events as compile-time constants, grouped into eight
 * standard events and seven numbered custom slots.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.model

object ShowroomEventsName {

    // Standard Events
    const val AFTERMARKET_TURNOVER = "AFTERMARKET_TURNOVER"
    const val DESKING = "DESKING"
    const val DEMO = "DEMO"
    const val FINANCE_TURNOVER = "FINANCE_TURNOVER"
    const val MANAGER_TURNOVER = "MANAGER_TURNOVER"
    const val TRADE_APPRAISAL = "TRADE_APPRAISAL"
    const val WALK_AROUND = "WALK_AROUND"
    /**
     * The value drops the underscore that the constant name has, as do the custom values below, so
     * callers must use the constant and not the name's spelling.
     */
    const val WRITE_UP = "WRITEUP"

    // Custom Event
    const val CUSTOM_1 = "CUSTOM1"
    const val CUSTOM_2 = "CUSTOM2"
    const val CUSTOM_3 = "CUSTOM3"
    const val CUSTOM_4 = "CUSTOM4"
    const val CUSTOM_5 = "CUSTOM5"
    const val CUSTOM_6 = "CUSTOM6"
    const val CUSTOM_7 = "CUSTOM7"
}
