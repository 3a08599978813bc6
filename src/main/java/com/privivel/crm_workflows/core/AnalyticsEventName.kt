/*
 * Holds the event name string used for the showroom analytics event.
 */
package com.privivel.crm_workflows.core

internal object AnalyticsEventName {
    const val ShowroomVisit = "showroom_event"
}
