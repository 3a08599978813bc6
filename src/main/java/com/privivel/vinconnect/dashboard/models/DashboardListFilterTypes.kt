package com.privivel.vinconnect.dashboard.models

/**
 * Lead status filter codes, referenced by these names.
 */
object DashboardListFilterTypes {
    const val LEAD_STATUS_ACTIVE = 0
    const val LEAD_STATUS_SOLD = 0
    const val LEAD_STATUS_ACTIVE_SOLD = 0
    const val LEAD_STATUS_BAD = 0
    const val LEAD_STATUS_ACTIVE_BAD = 0
    const val LEAD_STATUS_LOST = 0
    const val LEAD_STATUS_ACTIVE_LOST = 0
}
