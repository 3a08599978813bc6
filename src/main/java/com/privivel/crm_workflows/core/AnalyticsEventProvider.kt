/*
 * Contract for anything that can supply an AnalyticsAction to log.
 */
package com.privivel.crm_workflows.core

interface AnalyticsEventProvider {
    val event: AnalyticsAction
}
