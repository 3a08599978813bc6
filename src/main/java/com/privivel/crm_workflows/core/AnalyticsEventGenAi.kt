/*
 * String constants for the gen_ai event name, its action key and value.
 */
package com.privivel.crm_workflows.core

internal object AnalyticsEventGenAi {
    const val GenAiName = "gen_ai"
    const val GenAiAction = "gen_ai_action"
    const val GenAiValue = "suggest_edits"
}
