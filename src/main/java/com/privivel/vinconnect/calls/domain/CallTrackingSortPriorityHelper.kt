/*
 * Picks one phone number from a list. Blank numbers are dropped, and a VCT entry wins for VCT
 * customers. Otherwise the non-VCT entries are ranked by phone type.
 */
package com.privivel.vinconnect.calls.domain

import com.privivel.vinconnect.calls.domain.model.CallTrackingPhoneType
import com.privivel.vinconnect.calls.domain.model.UserConfiguredPhoneNumber

class CallTrackingSortPriorityHelper {
    private fun clean(
        values: List<UserConfiguredPhoneNumber>,
    ) = values.filter { !it.number.isNullOrBlank() }

    /**
     * Lower ranks come first. WORK and NONE tie, and sortedBy is stable, so tied entries keep
     * their input order.
     */
    private val phoneTypePriority =
        mapOf(
            CallTrackingPhoneType.CELL to 1,
            CallTrackingPhoneType.WORK to 2,
            CallTrackingPhoneType.NONE to 2,
            CallTrackingPhoneType.HOME to 3,
        )

    private fun sortByPriority(values: List<UserConfiguredPhoneNumber>) =
        values.sortedBy {
            // Null phone types sort after all ranked entries, so [null, HOME] puts HOME first.
            phoneTypePriority[it.phoneType] ?: Int.MAX_VALUE
        }

    fun determineHighestPriorityPhoneNumber(
        values: List<UserConfiguredPhoneNumber>,
        vctCustomer: Boolean,
    ): UserConfiguredPhoneNumber? {
        val cleaned = clean(values)
        if (vctCustomer) {
            val vctPhoneNumber = cleaned.firstOrNull { it.phoneType == CallTrackingPhoneType.VCT }
            if (vctPhoneNumber != null) {
                return vctPhoneNumber
            }
        }
        return sortByPriority(cleaned.filterNot { it.phoneType == CallTrackingPhoneType.VCT }).firstOrNull()
    }
}
