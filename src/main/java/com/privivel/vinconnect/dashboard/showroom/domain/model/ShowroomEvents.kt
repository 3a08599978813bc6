/*
 * Holds one nullable flag per showroom visit event and turns those flags, together with a list of
 * visit configurations, into UI models. For each configuration, the event name is resolved to an
 * enum constant through getShowroomEventEnumFromShowroomEventName. A when over that constant then
 * picks the matching flag, and createShowroomEventsUIModel combines the flag with the
 * configuration's own active state and description. The output list keeps the input's order and
 * length, with null wherever a configuration could not be matched.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.model

import com.privivel.vinconnect.dashboard.showroom.view.model.ShowroomEventsUIModel

/**
 * Each flag is nullable, and the mapping below treats null the same as false when deciding whether
 * an event is active.
 */
data class ShowroomEvents(
    val afterMarketTurnover:Boolean? = null,
    val custom1:Boolean? = null,
    val custom2:Boolean? = null,
    val custom3:Boolean? = null,
    val custom4:Boolean? = null,
    val custom5:Boolean? = null,
    val custom6:Boolean? = null,
    val custom7:Boolean? = null,
    val demo:Boolean? = null,
    val desking:Boolean? = null,
    val financeTurnover:Boolean? = null,
    val managerTurnover:Boolean? = null,
    val tradeAppraisal:Boolean? = null,
    val walkAround:Boolean? = null,
    val writeUp:Boolean? = null
)

/**
 * Returns a List<ShowroomEventsUIModel?> with one entry per configuration, so an empty
 * configuration list gives an empty result. The flags of this object are read only for events that
 * appear in the configurations.
 */
fun ShowroomEvents.toShowroomEventsUIModel(showroomVisitConfigList: List<ShowroomVisitConfig>) =
    showroomVisitConfigList.map { showroomVisitConfig ->

        val showroomEventEnum = showroomVisitConfig.visitEvent?.let {
            // A null visitEvent skips the lookup, which leaves the enum null and sends this
            // configuration to the null branch.
            getShowroomEventEnumFromShowroomEventName(it)
        }

        /**
         * The lookup maps unknown names to AFTERMARKET_TURNOVER, so comparing the original name
         * with the constant's showroomEventName rejects that fallback. For example, "FOO" resolves
         * to AFTERMARKET_TURNOVER, but "FOO" differs from "AFTERMARKET_TURNOVER", so the entry
         * becomes null instead of a spurious aftermarket event.
         */
        if (showroomVisitConfig.visitEvent == showroomEventEnum?.showroomEventName && showroomEventEnum != null) {
            // This when is used as a value and covers every constant, so adding a constant to
            // ShowroomEventsEnum needs a branch here and a matching flag field above.
            when (showroomEventEnum) {
                // Standard Events
                ShowroomEventsEnum.AFTERMARKET_TURNOVER -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = afterMarketTurnover
                )
                ShowroomEventsEnum.DESKING -> createShowroomEventsUIModel(
                    showroomVisitConfig = showroomVisitConfig,
                    showroomEventsEnum = showroomEventEnum,
                    isEventActive = desking
                )
                ShowroomEventsEnum.DEMO -> createShowroomEventsUIModel(
                    showroomVisitConfig = showroomVisitConfig,
                    showroomEventsEnum = showroomEventEnum,
                    isEventActive = demo
                )
                ShowroomEventsEnum.FINANCE_TURNOVER -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = financeTurnover
                )
                ShowroomEventsEnum.MANAGER_TURNOVER -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = managerTurnover
                )
                ShowroomEventsEnum.TRADE_APPRAISAL -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = tradeAppraisal
                )
                ShowroomEventsEnum.WALK_AROUND -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = walkAround
                )
                // This constant's name is "WRITEUP" with no underscore, and the configuration's
                // visitEvent must use that exact form for this branch to be reached.
                ShowroomEventsEnum.WRITE_UP -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = writeUp
                )

                // Custom Events
                ShowroomEventsEnum.CUSTOM_1 -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = custom1
                )
                ShowroomEventsEnum.CUSTOM_2 -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = custom2
                )
                ShowroomEventsEnum.CUSTOM_3 -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = custom3
                )
                ShowroomEventsEnum.CUSTOM_4 -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = custom4
                )
                ShowroomEventsEnum.CUSTOM_5 -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = custom5
                )
                ShowroomEventsEnum.CUSTOM_6 -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = custom6
                )
                ShowroomEventsEnum.CUSTOM_7 -> createShowroomEventsUIModel(
                    showroomEventsEnum = showroomEventEnum,
                    showroomVisitConfig = showroomVisitConfig,
                    isEventActive = custom7
                )
            }
        } else {
            // TODO(Handle it)
            null
        }
    }

/**
 * eventName falls back to an empty string when the configuration has no description. isActive is
 * true only when both the configuration's isActive and isEventActive are true, and a null in
 * either counts as false. For example, a configuration with isActive true and a flag of null gives
 * false.
 */
fun createShowroomEventsUIModel(
    showroomVisitConfig: ShowroomVisitConfig,
    showroomEventsEnum: ShowroomEventsEnum,
    isEventActive: Boolean? = false
) = ShowroomEventsUIModel(
    eventName = showroomVisitConfig.eventDescription ?: "",
    isActive = (showroomVisitConfig.isActive ?: false) && (isEventActive ?: false),
    showroomEventsEnum = showroomEventsEnum
)
