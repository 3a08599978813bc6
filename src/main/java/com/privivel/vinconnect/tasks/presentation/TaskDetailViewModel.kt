/*
 * Looks up the lead of one customer through GetCustomerLeadBatchListUseCase and publishes the
 * result as a TaskDetailViewState. viewState starts at Loading and moves to Success or Error when
 * a getActiveLead call finishes. Nothing here sets it back to Loading.
 */
package com.privivel.vinconnect.tasks.presentation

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

/**
 * Loads the active lead of a task's customer when the task itself names no lead, so the task
 * detail header can show it.
 */
class TaskDetailViewModel @Inject constructor(
    private val getCustomerLeadBatchListUseCase: GetCustomerLeadBatchListUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _viewState = MutableStateFlow<TaskDetailViewState>(TaskDetailViewState.Loading)
    val viewState: StateFlow<TaskDetailViewState> = _viewState

    /**
     * Each call launches its own coroutine on the injected dispatcher, so if calls overlap, the
     * one that finishes last sets the state. For example, customerId 7 asks for listOf(7) and uses
     * the first batch returned.
     */
    fun getActiveLead(customerId: Long) {
        viewModelScope.launch(dispatcher) {
            getCustomerLeadBatchListUseCase.invoke(listOf(customerId))
                .onSuccess { leadBatchList: List<CustomerLeadBatch> ->
                    _viewState.value = TaskDetailViewState.Success(
                        leadBatchList.firstOrNull()?.lead?.toLegacyLeadListItem()
                    )
                }.onFailure { throwable ->
                    _viewState.value = TaskDetailViewState.Error(throwable.message ?: "Unknown error")
                }
        }
    }

    sealed class TaskDetailViewState {
        object Loading : TaskDetailViewState()
        data class Success(val activeLead: LeadListItem?) : TaskDetailViewState()
        data class Error(val message: String) : TaskDetailViewState()
    }
}
