/*
 * Lists the showroom visit event types, each carrying the exact string that visit configurations
 * use to name it.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.model

enum class ShowroomEventsEnum(val showroomEventName: String) {
    AFTERMARKET_TURNOVER("AFTERMARKET_TURNOVER"),
    DESKING("DESKING"),
    DEMO("DEMO"),
    FINANCE_TURNOVER("FINANCE_TURNOVER"),
    MANAGER_TURNOVER("MANAGER_TURNOVER"),
    TRADE_APPRAISAL("TRADE_APPRAISAL"),
    WALK_AROUND("WALK_AROUND"),
    /**
     * This name lacks the underscore its constant has: "WRITEUP".
     */
    WRITE_UP("WRITEUP"),
    CUSTOM_1("CUSTOM1"),
    CUSTOM_2("CUSTOM2"),
    CUSTOM_3("CUSTOM3"),
    CUSTOM_4("CUSTOM4"),
    CUSTOM_5("CUSTOM5"),
    CUSTOM_6("CUSTOM6"),
    CUSTOM_7("CUSTOM7")
}
