/*
 * Applies each suggest-edits view state to the fragment's UI. Loading shows a progress dialog, and
 * an error or a loaded result dismisses it. A loaded result also replaces the message input text
 * with the suggested content and logs a generative-AI analytics event. The initial state only
 * calls the view model's visibility check.
 */
package com.privivel.vinconnect.text

import com.privivel.crm_workflows.core.AnalyticsEventType
import com.privivel.design_system.views.utility_views.getProgressDialog
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.showAlertWithClose
import kotlinx.coroutines.flow.FlowCollector

class SuggestEditsStateCollector(private val fragment: TextDetailFragment) : FlowCollector<SuggestEditsViewState> {

    override suspend fun emit(value: SuggestEditsViewState) {
        when (value) {
            is SuggestEditsViewState.InitialState -> fragment.viewModel.isGenAiVisible()
            is SuggestEditsViewState.Loading -> {
                // Each Loading state creates a new dialog, and the later dismiss acts on that
                // newest reference.
                fragment.progressDialog = getProgressDialog(fragment.requireContext())
                fragment.progressDialog.show()
            }
            is SuggestEditsViewState.Error -> {
                fragment.dismissProgressDialog()
                if (fragment.isActivityValid) {
                    fragment.requireContext().showAlertWithClose(
                        R.string.dialog_title_alert,
                        fragment.getString(R.string.service_unavailable)
                    )
                }
            }
            is SuggestEditsViewState.SuggestEditsLoaded -> {
                fragment.dismissProgressDialog()
                fragment.binding.messageInput.setText(value.suggestEditsResponse.content)
                AnalyticsUtils.logStandardEvent(fragment.requireContext(), AnalyticsEventType.GEN_AI_EVENT)
            }
        }
    }
}
