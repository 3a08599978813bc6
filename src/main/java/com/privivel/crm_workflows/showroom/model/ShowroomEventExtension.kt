/*
 * Maps each showroom event type to a fixed camelCase name string. The when has no else branch, so
 * adding a type stops compiling until it gets a name here.
 */
package com.privivel.crm_workflows.showroom.model

import com.privivel.crm_storage.showroom.enums.ShowroomEventType

fun ShowroomEventType.getSerializableName(): String {
    return when (this) {
        ShowroomEventType.CUSTOM1 -> "custom1"
        ShowroomEventType.CUSTOM2 -> "custom2"
        ShowroomEventType.CUSTOM3 -> "custom3"
        ShowroomEventType.CUSTOM4 -> "custom4"
        ShowroomEventType.CUSTOM5 -> "custom5"
        ShowroomEventType.CUSTOM6 -> "custom6"
        ShowroomEventType.CUSTOM7 -> "custom7"
        // Names don't always follow the constant's spelling: AFTERMARKET_TURNOVER gives
        // "afterMarketTurnover" and WRITEUP gives "writeUp".
        ShowroomEventType.WALK_AROUND -> "walkAround"
        ShowroomEventType.DESKING -> "desking"
        ShowroomEventType.AFTERMARKET_TURNOVER -> "afterMarketTurnover"
        ShowroomEventType.DEMO -> "demo"
        ShowroomEventType.FINANCE_TURNOVER -> "financeTurnover"
        ShowroomEventType.MANAGER_TURNOVER -> "managerTurnover"
        ShowroomEventType.WRITEUP -> "writeUp"
        ShowroomEventType.TRADE_APPRAISAL -> "tradeAppraisal"
    }
}
