/*
 * Resolves a configuration's event name string to a ShowroomEventsEnum constant. The JvmName
 * annotation fixes the class name that Java callers see for this top-level function.
 */
@file:JvmName("ShowroomEventsEnumKt")

package com.privivel.vinconnect.dashboard.showroom.domain.model

// Unknown names fall back to AFTERMARKET_TURNOVER
fun getShowroomEventEnumFromShowroomEventName(showroomEventName: String):ShowroomEventsEnum  {
    // Matching is exact and case-sensitive, so "writeup" or "WRITE_UP" also take the fallback.
    // Each string here mirrors a constant's showroomEventName, and the mapping in ShowroomEvents
    // relies on this to detect the fallback.
    return when(showroomEventName) {
        "DESKING" -> ShowroomEventsEnum.DESKING
        "WRITEUP" -> ShowroomEventsEnum.WRITE_UP
        "MANAGER_TURNOVER" -> ShowroomEventsEnum.MANAGER_TURNOVER
        "DEMO" -> ShowroomEventsEnum.DEMO
        "FINANCE_TURNOVER" -> ShowroomEventsEnum.FINANCE_TURNOVER
        "AFTERMARKET_TURNOVER" -> ShowroomEventsEnum.AFTERMARKET_TURNOVER
        "WALK_AROUND" -> ShowroomEventsEnum.WALK_AROUND
        "TRADE_APPRAISAL" -> ShowroomEventsEnum.TRADE_APPRAISAL
        "CUSTOM1" -> ShowroomEventsEnum.CUSTOM_1
        "CUSTOM2" -> ShowroomEventsEnum.CUSTOM_2
        "CUSTOM3" -> ShowroomEventsEnum.CUSTOM_3
        "CUSTOM4" -> ShowroomEventsEnum.CUSTOM_4
        "CUSTOM5" -> ShowroomEventsEnum.CUSTOM_5
        "CUSTOM6" -> ShowroomEventsEnum.CUSTOM_6
        "CUSTOM7" -> ShowroomEventsEnum.CUSTOM_7
        else -> ShowroomEventsEnum.AFTERMARKET_TURNOVER
    }
}
