/*
 * Lists the standard analytics events. Each pairs a raw event name with a fixed parameter Bundle
 * built from the core constant objects. Each turns these into an AnalyticsAction through event.
 * AnalyticsTaskRunner.logStandardEvent takes a constant of this type.
 */
package com.privivel.crm_workflows.core

import android.os.Bundle
import androidx.core.os.bundleOf

enum class AnalyticsEventType(
    val rawValue: String,
    val params: Bundle
) : AnalyticsEventProvider {
    SHOWROOM_EVENT(
        rawValue = AnalyticsEventName.ShowroomVisit,
        params = bundleOf(
            AnalyticsParameter.UserAction to AnalyticsValue.ShowroomVisitEnded
        )
    ) {
        // Uses rawValue "showroom_event", not the enum name, "SHOWROOM_EVENT".
        override val event
            get() = AnalyticsAction(rawValue, params)
    },
    /**
     * Logged as "gen_ai" with gen_ai_action set to "suggest_edits".
     */
    GEN_AI_EVENT(
        rawValue = AnalyticsEventGenAi.GenAiName,
        params = bundleOf(
            AnalyticsEventGenAi.GenAiAction to AnalyticsEventGenAi.GenAiValue
        )
    ) {
        override val event
            get() = AnalyticsAction(rawValue, params)
    }
}
