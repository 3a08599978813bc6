/*
 * Callback that the task adapter calls with the item of a tapped row.
 */
package com.privivel.vinconnect.dashboard

import com.privivel.vinconnect.dashboard.models.DashboardTaskListItem

interface TaskDashboardClickListener {

    fun onTaskClicked(dashboardTaskListItem: DashboardTaskListItem)
}
