/*
 * Contract for logging one AnalyticsEventType, given an Android Context.
 */
package com.privivel.crm_workflows.core

import android.content.Context

interface AnalyticsTaskRunner {
    fun logStandardEvent(context: Context, eventType: AnalyticsEventType)
}
