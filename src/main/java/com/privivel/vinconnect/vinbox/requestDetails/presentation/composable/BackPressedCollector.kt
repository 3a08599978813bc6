/*
 * Turns each back-press emission into either an immediate exit or a prompt asking whether to
 * cancel the pending request. It does not decide anything from its own data: it reads the
 * duplicate-customer flag and the request model that the view-state and event handlers write. What
 * it does therefore depends on those states having been filled in first.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation.composable

import androidx.compose.runtime.MutableState

import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.vinconnect.vinbox.requestDetails.presentation.model.RequestAccessUIModel

import kotlinx.coroutines.flow.FlowCollector

internal class BackPressedCollector(
    private val isCustomerDuplicate: MutableState<Boolean>,
    private val requestAccessState: MutableState<RequestAccessUIModel?>,
    private val requestGoingToBeCanceledDialogState: MutableState<Boolean>,
    private val onBackPressed: () -> Unit
) : FlowCollector<Boolean> {
    /**
     * Every emission runs the same check, and the emitted Boolean is never read.
     */
    override suspend fun emit(value: Boolean) {
        // A pending duplicate-customer request outside the manager view asks for confirmation before leaving
        if (isCustomerDuplicate.value) {
            val currentRequestAccessUIModel = requestAccessState.value
            if (currentRequestAccessUIModel?.cardStatus == CardStatus.AWAITING_RESPONSE && currentRequestAccessUIModel != null && !currentRequestAccessUIModel.isManagerView) {
                requestGoingToBeCanceledDialogState.value = true
            } else {
                // A duplicate customer whose request is missing, already answered or shown in
                // manager view leaves straight away.
                onBackPressed()
            }
        } else {
            onBackPressed()
        }
    }
}
