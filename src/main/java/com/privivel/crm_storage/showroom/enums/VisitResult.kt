/*
 * Serializable visit outcomes, with a companion list that keeps four of the eight constants.
 */
package com.privivel.crm_storage.showroom.enums

import kotlinx.serialization.Serializable

@Serializable
enum class VisitResult {
    SOLD_PENDING,
    UNSOLD_SYSTEM_PROCESS,
    UNSOLD_MANUAL_FOLLOW_UP,
    VISIT_DELETED,
    AUTO_CLOSED,
    SOLD_ON_ORDER,
    SOLD_DELIVERED,
    NONE;

    /**
     * The getter builds a new list on each access, and it puts SOLD_DELIVERED before
     * SOLD_ON_ORDER, unlike the declaration order.
     */
    companion object {
        // Only the sold results plus NONE, not every enum constant
        val allCases: List<VisitResult>
            get() = listOf(
                SOLD_PENDING,
                SOLD_DELIVERED,
                SOLD_ON_ORDER,
                NONE
            )
    }
}
