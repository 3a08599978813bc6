/*
 * Sends a lead's co-buyer to updateLeadCoBuyerUseCase and reports the outcome through a StateFlow
 * of EditBuyerViewState that starts at InitialState. The update runs only after
 * setCoBuyerValueHasChanged has set the change flag; without it, updateLeadCoBuyer just emits
 * NoCoBuyerChange. A success emits LeadUpdated and clears the flag, and a failure emits ShowError.
 */
package com.privivel.vinconnect.leads.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase
import com.privivel.vinconnect.leads.models.LeadItem

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EditBuyerViewModel @Inject constructor(
    private val updateLeadCoBuyerUseCase: UpdateLeadCoBuyerUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    private val _editBuyerViewState = MutableStateFlow<EditBuyerViewState>(EditBuyerViewState.InitialState)

    fun getEditBuyerViewState(): StateFlow<EditBuyerViewState> {
        return _editBuyerViewState
    }

    private var coBuyerValueChanged = false


    fun updateLeadCoBuyer(leadItem: LeadItem?) {
        val leadId = leadItem?.leadId
        // A null leadId is not equal to 0L, so it passes this check and is then stopped inside the
        // coroutine without any state being emitted.
        if (leadItem == null || leadId == 0L || coBuyerValueChanged == false) {
            _editBuyerViewState.value = EditBuyerViewState.NoCoBuyerChange

        } else {
            viewModelScope.launch(dispatcher) {
                leadItem.let {

                    // If either id is missing, the coroutine returns without changing the state.
                    if (leadItem.leadId == null || leadItem.coBuyerId == null) {
                        return@launch
                    }

                    val response = updateLeadCoBuyerUseCase(
                        leadId = leadItem.leadId!!,
                        coBuyerId = leadItem.coBuyerId!!,
                    )

                    // Clearing the flag here means that a second call made without a new change
                    // emits NoCoBuyerChange.
                    if (response.isSuccess) {
                        _editBuyerViewState.value = EditBuyerViewState.LeadUpdated
                        coBuyerValueChanged = false
                    }

                    // The exception message may be null, and ShowError accepts a null message.
                    response.exceptionOrNull()?.let { e ->
                        _editBuyerViewState.value = EditBuyerViewState.ShowError(e.message)
                    }
                }
            }
        }
    }


    fun setCoBuyerValueHasChanged() {
        coBuyerValueChanged = true
    }
}
