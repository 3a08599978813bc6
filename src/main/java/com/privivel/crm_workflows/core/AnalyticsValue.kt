/*
 * Holds the user_action value sent with the showroom event.
 */
package com.privivel.crm_workflows.core

internal object AnalyticsValue {
    const val ShowroomVisitEnded = "showroom_visit_closed"
}
