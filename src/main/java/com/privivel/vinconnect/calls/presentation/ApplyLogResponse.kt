/*
 * Merges the log into the call, redraws the UI, then completes.
 */
package com.privivel.vinconnect.calls.presentation

import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.RetrofitStatus

/**
 * Applies a loaded call log to this fragment
 */
internal suspend fun CallDetailsFragment.applyLogResponse(
    result: RetrofitStatus<OrchestrationResponse<CallRecord>>
) {
    // A null call skips reading the log; otherwise a null response or data throws.
    call?.updateFromLog(result.response!!.data!!)
    updateUIElements()
    onComplete()
}
