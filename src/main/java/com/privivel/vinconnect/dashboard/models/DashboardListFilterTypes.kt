/*
 * Integer codes 0 to 6 for dashboard lead status filters, kept as compile-time constants.
 */
package com.privivel.vinconnect.dashboard.models

object DashboardListFilterTypes {
    const val LEAD_STATUS_ACTIVE = 0
    const val LEAD_STATUS_SOLD = 1
    const val LEAD_STATUS_ACTIVE_SOLD = 2
    const val LEAD_STATUS_BAD = 3
    const val LEAD_STATUS_ACTIVE_BAD = 4
    const val LEAD_STATUS_LOST = 5
    const val LEAD_STATUS_ACTIVE_LOST = 6
}
