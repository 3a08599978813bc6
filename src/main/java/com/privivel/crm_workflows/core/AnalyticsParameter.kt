/*
 * Holds the parameter key under which the user action is logged.
 */
package com.privivel.crm_workflows.core

internal object AnalyticsParameter {
    const val UserAction = "user_action"
}
