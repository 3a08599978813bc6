/*
 * Copies a loaded request from the view model's state into the individual Compose states the
 * screen and BackPressedCollector read. Each call replaces the request model, the manager notes
 * and the duplicate flag together. A Loading state changes nothing, so the values from the last
 * loaded request stay in place.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.privivel.vinconnect.vinbox.requestDetails.presentation.RequestDetailsViewModel
import com.privivel.vinconnect.vinbox.requestDetails.presentation.model.RequestAccessUIModel

internal class RequestDetailsViewStateHandler(
    private val viewState: State<RequestDetailsViewModel.ViewState>,
    private val requestAccessState: MutableState<RequestAccessUIModel?>,
    private val managerLoadedNotes: MutableState<String>,
    private val isCustomerDuplicate: MutableState<Boolean>
) {
    suspend operator fun invoke(state: RequestDetailsViewModel.ViewState) {
        when (state) {
            is RequestDetailsViewModel.ViewState.Loading -> Unit
            is RequestDetailsViewModel.ViewState.RequestDetailsLoaded -> {
                // The model is read from the viewState holder's current value rather than from the
                // state argument.
                val loadedState = viewState.value as RequestDetailsViewModel.ViewState.RequestDetailsLoaded
                val uiModel = loadedState.requestAccessUIModel
                requestAccessState.value = uiModel
                // Missing manager comments become an empty string, so the notes state never holds
                // null.
                managerLoadedNotes.value = uiModel.managerComments.orEmpty()
                // This flag decides whether BackPressedCollector checks for a pending request
                // before letting the user leave.
                isCustomerDuplicate.value = uiModel.isCustomerDuplicate
            }
        }
    }
}
