/*
 * Loads one customer's lead on an injected dispatcher and publishes the result as a state flow for
 * observers. The state starts as Loading, and each call to getActiveLead replaces it with either
 * the loaded lead, mapped to the legacy list-item model, or an error message. Nothing sets it back
 * to Loading between calls.
 */
package com.privivel.vinconnect.emails.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.leads.domain.model.CustomerLeadBatch
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadListItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EmailComposeViewModel @Inject constructor(
    private val getCustomerLeadBatchListUseCase: GetCustomerLeadBatchListUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _viewState = MutableStateFlow<EmailComposeViewState>(EmailComposeViewState.Loading)
    val viewState: StateFlow<EmailComposeViewState> = _viewState

    fun getActiveLead(customerId: Long) {
        // Each call launches its own coroutine, so when calls overlap the last one to finish sets
        // the final state.
        viewModelScope.launch(dispatcher) {
            // The id is wrapped in a one-element list, and only the first returned batch is used,
            // so an empty result gives ActiveLeadLoaded(null) rather than Error.
            getCustomerLeadBatchListUseCase.invoke(listOf(customerId))
                .onSuccess { leadBatchList: List<CustomerLeadBatch> ->
                    _viewState.value = EmailComposeViewState.ActiveLeadLoaded(
                        leadBatchList.firstOrNull()?.lead?.toLegacyLeadListItem()
                    )
                }.onFailure { throwable ->
                    _viewState.value = EmailComposeViewState.Error(
                        throwable.message ?: "Unknown error"
                    )
                }
        }
    }

    sealed class EmailComposeViewState {
        object Loading : EmailComposeViewState()
        data class ActiveLeadLoaded(val activeLead: LeadListItem?) : EmailComposeViewState()
        /**
         * A failure whose throwable has no message still produces this state, with the fixed text
         * "Unknown error".
         */
        data class Error(val message: String) : EmailComposeViewState()
    }
}
