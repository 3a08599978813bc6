/*
 * Turns a list of UI event rows into one ShowroomEvents value, mapping each row's isActive flag
 * onto the field picked by its ShowroomEventsEnum. The fold starts from a default ShowroomEvents()
 * and replaces that immutable value with a copy for each row. Rows are therefore applied in list
 * order, and any field with no matching row keeps whatever default the constructor gives.
 */
@file:JvmName("ShowroomEventsUIModelKt")

package com.privivel.vinconnect.dashboard.showroom.view.model

import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEvents
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEventsEnum

fun List<ShowroomEventsUIModel>.toShowroomEvents(): ShowroomEvents {
    // This is a var because copy returns a new instance rather than changing this one; an empty
    // list returns this default unchanged.
    var showroomEvents = ShowroomEvents()
    // Duplicates are not merged: a later row for the same enum overwrites an earlier one, so [DEMO
    // true, DEMO false] ends with demo = false.
    forEach { model ->
        when (model.showroomEventsEnum) {

            ShowroomEventsEnum.AFTERMARKET_TURNOVER -> {
                // isActive is copied as it stands, so a row with a null flag yields a null field
                // rather than false.
                showroomEvents = showroomEvents.copy(afterMarketTurnover = model.isActive)
            }

            ShowroomEventsEnum.DESKING -> {
                showroomEvents = showroomEvents.copy(desking = model.isActive)
            }

            ShowroomEventsEnum.DEMO -> {
                showroomEvents = showroomEvents.copy(demo = model.isActive)
            }

            ShowroomEventsEnum.FINANCE_TURNOVER -> {
                showroomEvents = showroomEvents.copy(financeTurnover = model.isActive)
            }

            ShowroomEventsEnum.MANAGER_TURNOVER -> {
                showroomEvents = showroomEvents.copy(managerTurnover = model.isActive)
            }

            ShowroomEventsEnum.TRADE_APPRAISAL -> {
                showroomEvents = showroomEvents.copy(tradeAppraisal = model.isActive)
            }

            ShowroomEventsEnum.WALK_AROUND -> {
                showroomEvents = showroomEvents.copy(walkAround = model.isActive)
            }

            ShowroomEventsEnum.WRITE_UP -> {
                showroomEvents = showroomEvents.copy(writeUp = model.isActive)
            }

            ShowroomEventsEnum.CUSTOM_1 -> {
                showroomEvents = showroomEvents.copy(custom1 = model.isActive)
            }

            ShowroomEventsEnum.CUSTOM_2 -> {
                showroomEvents = showroomEvents.copy(custom2 = model.isActive)
            }

            ShowroomEventsEnum.CUSTOM_3 -> {
                showroomEvents = showroomEvents.copy(custom3 = model.isActive)
            }

            ShowroomEventsEnum.CUSTOM_4 -> {
                showroomEvents = showroomEvents.copy(custom4 = model.isActive)
            }

            ShowroomEventsEnum.CUSTOM_5 -> {
                showroomEvents = showroomEvents.copy(custom5 = model.isActive)
            }

            ShowroomEventsEnum.CUSTOM_6 -> {
                showroomEvents = showroomEvents.copy(custom6 = model.isActive)
            }

            ShowroomEventsEnum.CUSTOM_7 -> {
                showroomEvents = showroomEvents.copy(custom7 = model.isActive)
            }
        }
    }
    return showroomEvents
}
