/*
 * Builds a customer access request for a permission override and sends it through the
 * RequestCustomerAssignation use case, reporting the outcome to the screen. setParams reads the
 * customer and workflow from a Bundle and publishes CustomerLoaded, while setNotes mirrors
 * incoming notes into both the view state and the request context. requestCustomerAccess turns
 * isRefreshing on and off and emits exactly one of OnRequestSubmitted or OnError. Because settings
 * is field-injected and the customer comes from setParams, requestCustomerAccess depends on both
 * being set first.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation

import android.os.Bundle
import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideAction
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow.DUPLICATE_CUSTOMER
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow.REASSIGNMENT
import com.privivel.vinconnect.customers.getCustomerName
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest
import com.privivel.vinconnect.vinbox.requestAccess.domain.usecase.RequestCustomerAssignation
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel.ViewEvent.OnAddNotesToCustomer
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel.ViewEvent.OnError
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel.ViewEvent.OnRequestSubmitted
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel.ViewState.CustomerLoaded
import com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel.ViewState.Loading
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerRequestAccessViewModel @Inject constructor(
    private val requestCustomerAssignation: RequestCustomerAssignation,
) : ViewModel() {
    @Stable
    sealed class ViewEvent {
        object OnError : ViewEvent()
        object OnRequestSubmitted : ViewEvent()
        object OnAddNotesToCustomer : ViewEvent()
    }

    @Stable
    sealed class ViewState {
        object Loading : ViewState()
        data class CustomerLoaded(
            val customer: CustomerListItem?,
            val loadedNotes: String,
            val isCustomerDuplicate: Boolean,
        ) : ViewState()
    }

    /**
     * Latest notes text, read by both the view state and the outgoing request; it stays empty
     * until the notes flow emits.
     */
    private var loadedNotes = ""
    private var customerListItem: CustomerListItem? = null
    private val dealerWorker: DealerWorker = DealerWorker()

    @Inject
    lateinit var settings: SharedPreferencesSettings

    @Inject
    lateinit var customerWorker: CustomerWorker

    private var requestContext: PermissionOverrideRequestContext? = null

    private val _viewState = MutableStateFlow<ViewState>(Loading)
    val viewState: StateFlow<ViewState>
        get() = _viewState
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing
    /**
     * Replaced by each setNotes call; only the flow passed there is ever collected.
     */
    private var _notesResult: StateFlow<String> = MutableStateFlow(loadedNotes)

    var isCustomerDuplicate = false

    /**
     * With one extra slot and DROP_LATEST, tryEmit never fails. A new event is discarded while a
     * collector has not yet taken the previous one. Because there is no replay, events emitted
     * with no collector are lost.
     */
    private val _event = MutableSharedFlow<ViewEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_LATEST,
    )

    val event: Flow<ViewEvent> = _event

    fun setNotes(notesFlow: StateFlow<String>) {
        this._notesResult = notesFlow
        // Each call starts another collector in viewModelScope, so calling setNotes twice leaves
        // two collectors running until the ViewModel is cleared.
        viewModelScope.launch {
            _notesResult.collect {
                loadedNotes = it
                requestContext?.salesNotes = it
                // Rebuilds the whole state so the current customer and duplicate flag are kept
                // alongside the new notes.
                _viewState.value = CustomerLoaded(customerListItem, loadedNotes, isCustomerDuplicate)
            }
        }
    }

    fun setParams(arguments: Bundle?) {
        viewModelScope.launch {
            arguments?.let { args ->
                val contextParam: PermissionOverrideRequestContext? = args.getParcelable("requestContext")
                requestContext = contextParam
                // Falls back to an empty CustomerListItem when the context or its "customer_item"
                // entry is missing, so the customer is non-null whenever a Bundle was given.
                customerListItem = contextParam?.bundle?.getParcelable("customer_item") ?: CustomerListItem()
                // A DUPLICATE_CUSTOMER workflow gives true; REASSIGNMENT, any other workflow or a
                // null context gives false.
                isCustomerDuplicate = contextParam?.workflow == DUPLICATE_CUSTOMER
                _viewState.value = CustomerLoaded(customerListItem, loadedNotes, isCustomerDuplicate)
            }
            // Runs even when arguments is null.
            loadDealerUsers()
        }
    }

    fun addNotes() {
        viewModelScope.launch {
            _event.tryEmit(OnAddNotesToCustomer)
        }
    }

    private fun startInProgressIndicator() {
        _isRefreshing.value = true
    }

    private fun stopInProgressIndicator() {
        _isRefreshing.value = false
    }

    fun requestCustomerAccess() {
        // Set synchronously before the coroutine starts, so the indicator shows as soon as the
        // call returns.
        startInProgressIndicator()

        viewModelScope.launch {
            // The use case returns its own Result, which ends up nested inside this one
            val result = kotlin.runCatching {
                // If setParams never supplied a customer, customerId becomes the string "null".
                // The audience is the user ids of the managers that dealerWorker returns, and the
                // workflow is chosen from isCustomerDuplicate.
                val request = UserPermissionOverrideRequest(
                    userId = settings.getUserId(),
                    dealerId = settings.getDealerId().toString(),
                    customerId = customerListItem?.globalCustomerId.toString(),
                    customerName = customerListItem?.getCustomerName(),
                    requestingUser = settings.getUserId().toString(),
                    requestingUserName = "${settings.getFirstName()} ${settings.getLastName()}",
                    action = PermissionOverrideAction.REQUEST,
                    workflow = if (isCustomerDuplicate) DUPLICATE_CUSTOMER else REASSIGNMENT,
                    requestingNotes = loadedNotes,
                    customerSearchString = customerListItem?.getCommaSeparatedString(),
                    audience = dealerWorker.getManagers().map { it.userId }.toList(),
                )
                requestCustomerAssignation(request)
            }

            // Exactly one of the two branches runs. If the use case returns a failed Result, the
            // outer result succeeds but isSuccess is false, so the error branch runs. If settings
            // or getManagers throws, getOrNull is null and the error branch also runs.
            if (result.getOrNull()?.isSuccess == true) {
                // Both the outer and the inner Result succeeded, so the request was accepted.
                requestContext?.requestId = result.getOrNull()?.getOrNull()
                stopInProgressIndicator()
                _event.tryEmit(OnRequestSubmitted)
            }

            if (result.getOrNull()?.isSuccess != true) {
                stopInProgressIndicator()
                _event.tryEmit(OnError)
            }
        }
    }

    private fun loadDealerUsers() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                val dealerId = settings.getDealerId()
                // runCatching also catches failures from reading settings and from await, and
                // turns them into a failed result.
                dealerWorker.getCrmUsers(dealerId).await()
            }
            if (result.isSuccess) {
                val users = result.getOrNull()
            }
            if (result.isFailure) {
                // This suspending emit does not wait, because the buffer drops the newest value
                // instead of suspending.
                _event.emit(OnError)
            }
        }
    }
}
