/*
 * Applies one-shot view model events to the screen's shared dialog flags and request state. Its
 * writes are what the dialogs and BackPressedCollector later read.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation.composable

import androidx.compose.runtime.MutableState

import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel
import com.privivel.vinconnect.vinbox.requestDetails.presentation.model.RequestAccessUIModel

internal class RequestDetailsEventHandler(
    private val managerRequestSuccessDialogState: MutableState<Boolean>,
    private val requestAccessState: MutableState<RequestAccessUIModel?>,
    private val salespersonRetryRequestDialogState: MutableState<Boolean>
) {
    suspend operator fun invoke(event: RequestDetailsViewModel.ViewEvent) {
        when (event) {
            is RequestDetailsViewModel.ViewEvent.OnManageOverrideAssignationSubmitted -> {
                // Raises the success dialog and stores the returned model together, so the dialog
                // and later back-press checks both see the updated request.
                managerRequestSuccessDialogState.value = true
                requestAccessState.value = event.requestAccessUIModel
            }

            is RequestDetailsViewModel.ViewEvent.OnSalespersonRequestApprovalError -> {
                // Only the retry dialog is raised, and the stored request model is left as it was.
                salespersonRetryRequestDialogState.value = true
            }
        }
    }
}
