/*
 * Lets a screen attach a chosen customer as co-buyer of a lead, and load a customer's first active
 * lead. Both actions run as coroutines on the injected dispatcher, which defaults to IO. Each
 * writes its outcome into one state flow that starts at InitialState. When both run at once, the
 * call that finishes last sets the final state.
 */
package com.privivel.vinconnect.customers.reconcile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadListItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CoBuyerViewModel @Inject constructor(
    private val updateLeadCoBuyerUseCase: UpdateLeadCoBuyerUseCase,
    private val getCustomerLeadBatchListUseCase: GetCustomerLeadBatchListUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Set before the update call runs, so it holds the selected co-buyer even if the update later
     * fails.
     */
    var customer: CustomerListItem? = null
    private val _customerSelectViewState =
        MutableStateFlow<CustomerSelectViewState>(CustomerSelectViewState.InitialState)
    /**
     * Read-only view of the backing flow; only this class changes the state.
     */
    val customerSelectViewState: StateFlow<CustomerSelectViewState>
        get() = _customerSelectViewState

    fun updateLeadCoBuyer(
        lead: Lead?,
        selectedCustomer: CustomerListItem?
    ) {
        // A null selectedCustomer does nothing: no call is made and the state is left unchanged.
        selectedCustomer?.let { selectedCoBuyer ->
            this.customer = selectedCoBuyer
            viewModelScope.launch(dispatcher) {
                // A null lead sends leadId 0L to the use case instead of skipping the call.
                updateLeadCoBuyerUseCase.invoke(
                    lead?.leadId ?: 0L,
                    selectedCoBuyer.globalCustomerId
                ).onSuccess {
                    _customerSelectViewState.value = CustomerSelectViewState.LeadUpdated
                }.onFailure {
                    _customerSelectViewState.value = CustomerSelectViewState.Error.LeadUpdatedError(it)
                }
            }
        }
    }

    fun getFirstCustomerLead(customerListItem: CustomerListItem) {
        viewModelScope.launch(dispatcher) {
            getCustomerLeadBatchListUseCase(listOf(customerListItem.globalCustomerId))
                .onSuccess {
                    // Takes the first batch entry whose lead is ACTIVE. For example, in [CLOSED,
                    // ACTIVE] it picks the second. If no lead is active, lead is null but the
                    // state is still CustomerFirstLeadLoaded.
                    val firstLead = it
                        .firstOrNull { it.lead?.leadStatusType == LeadStatusType.ACTIVE }?.lead
                        ?.toLegacyLeadListItem()
                    _customerSelectViewState.value = CustomerSelectViewState.CustomerFirstLeadLoaded(
                        lead = firstLead,
                        customerListItem = customerListItem
                    )
                }.onFailure {
                    _customerSelectViewState.value = CustomerSelectViewState.Error.FirstBatchItemError(it)
                }
        }
    }

    sealed class CustomerSelectViewState {
        object InitialState : CustomerSelectViewState()
        object LeadUpdated : CustomerSelectViewState()
        data class CustomerFirstLeadLoaded(
            val lead: LeadListItem?,
            val customerListItem: CustomerListItem
        ) : CustomerSelectViewState()
        /**
         * Each subtype keeps the Throwable from its onFailure branch, so observers can tell which
         * call failed.
         */
        sealed class Error : CustomerSelectViewState() {
            data class LeadUpdatedError(val throwable: Throwable?) : Error()
            data class FirstBatchItemError(val throwable: Throwable?) : Error()
        }
    }
}
