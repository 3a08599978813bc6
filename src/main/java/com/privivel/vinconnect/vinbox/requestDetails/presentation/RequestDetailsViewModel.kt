/*
 * Drives the screen that shows one permission override request and lets a salesperson or manager
 * act on it. setParams must be called first: it registers a push notification bot, reads the
 * request context, notes and customer from the arguments, then loads the customer and, for
 * managers, the matching notification. All these paths write the same mutable fields
 * (requestContext, notes, cardStatus, customer item). Each change is published by
 * emitRequestDetailsLoadedState, which copies those fields into a RequestAccessUIModel inside
 * ViewState. One-off outcomes go out through viewEvent, and isRefreshing tracks background loads.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.pushnotifications.PushNotificationInterceptor
import com.privivel.vinconnect.core.pushnotifications.PushNotificationInterceptorFactory
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideAction
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideWorkflow
import com.privivel.vinconnect.core.pushnotifications.model.bots.NotificationBot
import com.privivel.vinconnect.core.pushnotifications.model.contexts.KnownContext
import com.privivel.vinconnect.core.pushnotifications.model.mapToCardStatus
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.repository.PutSalesAssignmentRequest
import com.privivel.vinconnect.leads.repository.SalesAssignmentUsers
import com.privivel.vinconnect.repositories.notifications.NotificationItem
import com.privivel.vinconnect.repositories.notifications.NotificationWorker
import com.privivel.vinconnect.repositories.user.UserDeviceWorker
import com.privivel.vinconnect.vinbox.VinBoxNotificationBot
import com.privivel.vinconnect.vinbox.model.InboundPermissionOverrideNotification
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext
import com.privivel.vinconnect.vinbox.requestDetails.domain.mapper.RequestDetailsMapper
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.GetInboundNotification
import com.privivel.vinconnect.vinbox.requestDetails.domain.usecase.ManageOverrideAssignation
import com.privivel.vinconnect.vinbox.requestDetails.presentation.model.RequestAccessUIModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch

class RequestDetailsViewModel @Inject constructor(
    private val requestDetailsMapper: RequestDetailsMapper,
    private val manageOverrideAssignation: ManageOverrideAssignation,
    private val getInboundNotification: GetInboundNotification,
) : ViewModel() {
    /**
     * Working copy of the screen's data; these fields are overwritten by arguments, network
     * results and inbound notifications, and are only shown once emitRequestDetailsLoadedState
     * copies them into the UI model.
     */
    private var _customerListItem: CustomerListItem? = null
    private var _notificationListenerBot: NotificationBot? = null
    private var cardStatus: CardStatus? = null
    private var isCustomerDuplicate = false

    private var requestContext: PermissionOverrideRequestContext? = null
    /**
     * Last model published to the view; manageOverrideAssignationProcess copies it, so it must
     * have been built before a manager submits a decision.
     */
    private var requestAccessUIModel: RequestAccessUIModel? = null

    /**
     * Field-injected, so it must be set before setParams runs, because isCurrentUserManager reads
     * it while the arguments are parsed.
     */
    @Inject
    lateinit var permissions: PermissionManager

    @Inject
    lateinit var settings: SharedPreferencesSettings

    private var salespersonNotes = String()
    private var managerNotes = String()

    /**
     * Placeholder until setNotes swaps in the view's own notes flow.
     */
    private var _notesResult: StateFlow<String> = MutableStateFlow<String>(managerNotes)

    private val _viewState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState.Loading)
    val viewState: StateFlow<ViewState>
        get() = _viewState

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing

    /**
     * No replay, so events emitted while nothing collects are lost; with a collector, one event
     * can wait in the buffer and a newer one is dropped rather than suspending the sender, which
     * lets tryEmit below always return at once.
     */
    private val _viewEvent =
        MutableSharedFlow<ViewEvent>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )
    val viewEvent: Flow<ViewEvent>
        get() = _viewEvent

    /**
     * Loading is shown at start and during a reassignment call; every other update replaces the
     * whole loaded model.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class RequestDetailsLoaded(
            val requestAccessUIModel: RequestAccessUIModel,
        ) : ViewState()
    }

    sealed class ViewEvent {
        object OnSalespersonRequestApprovalError : ViewEvent()
        data class OnManageOverrideAssignationSubmitted(
            val requestAccessUIModel: RequestAccessUIModel,
        ) : ViewEvent()
    }

    private fun setupBot() {
        // Only consumes notifications that belong to the request shown here
        _notificationListenerBot =
            VinBoxNotificationBot { item ->
                val permissionOverrideItem =
                    (item as InboundPermissionOverrideNotification)
                val requestId = permissionOverrideItem.requestId

                if (requestId == requestContext?.requestId) {
                    updateWithInboundNotification(permissionOverrideItem)
                    return@VinBoxNotificationBot true
                }
                false
            }

        viewModelScope.launch {
            // Registration runs in viewModelScope, so it is tied to this ViewModel's lifetime.
            PushNotificationInterceptorFactory.activateInterceptor(_notificationListenerBot as PushNotificationInterceptor)
        }
    }

    /**
     * Entry point; a null Bundle skips parsing but still triggers the customer load with whatever
     * state is already held.
     */
    fun setParams(arguments: Bundle?) {
        setupBot()
        viewModelScope.launch {
            arguments?.let {
                requestContext =
                    arguments.getParcelable<PermissionOverrideRequestContext>("requestContext")

                // The customer can come directly under "customer_item" or nested in the request
                // context's own bundle; the direct one wins.
                _customerListItem = arguments.getParcelable<CustomerListItem>("customer_item")
                    ?: requestContext?.bundle?.getParcelable<CustomerListItem>("customer_item")

                cardStatus = requestContext?.status?.mapToCardStatus()
                isCustomerDuplicate =
                    requestContext?.workflow == PermissionOverrideWorkflow.DUPLICATE_CUSTOMER

                // "request_notes" holds the current user's own text. For a manager it becomes
                // managerNotes and the salesperson's notes come from the context; for a
                // salesperson it becomes salespersonNotes, falling back to the context, and
                // managerNotes come from the context.
                salespersonNotes =
                    if (isCurrentUserManager) {
                        requestContext?.salesNotes ?: String()
                    } else {
                        arguments.getString("request_notes") ?: requestContext?.salesNotes ?: String()
                    }

                managerNotes =
                    if (isCurrentUserManager) {
                        arguments.getString("request_notes") ?: String()
                    } else {
                        requestContext?.managerNotes ?: String()
                    }
            }

            // The reassignment is only attempted after the customer is known, because it needs the
            // customer's globalCustomerId.
            getRequestedCustomer {
                if (canPerformReassignment()) {
                    performSalespersonReassignment()
                }
            }
        }
    }

    private fun setCustomerItem(item: CustomerListItem?) {
        _customerListItem = item
        emitRequestDetailsLoadedState()
    }

    private fun emitRequestDetailsLoadedState() {
        viewModelScope.launch {
            // Missing data falls back to defaults: no status shows AWAITING_RESPONSE and no
            // customer shows an empty CustomerListItem, so the view always receives a complete
            // model.
            requestAccessUIModel =
                RequestAccessUIModel(
                    cardStatus = cardStatus ?: CardStatus.AWAITING_RESPONSE,
                    customerListItem = _customerListItem ?: CustomerListItem(),
                    salespersonComments = salespersonNotes,
                    managerComments = managerNotes,
                    isManagerView = isCurrentUserManager,
                    context = requestContext,
                    salesPersonName = requestContext?.requestingUserName ?: "",
                    managerName = requestContext?.approvingManager ?: "",
                    isCustomerDuplicate =
                    requestContext?.workflow == PermissionOverrideWorkflow.DUPLICATE_CUSTOMER || isCustomerDuplicate,
                )
            // The model was assigned just above in the same coroutine, so the non-null assertion
            // holds here.
            _viewState.value =
                ViewState.RequestDetailsLoaded(
                    requestAccessUIModel = requestAccessUIModel!!,
                )
        }
    }

    /**
     * Any role that is not the salesperson role counts as manager.
     */
    private val isCurrentUserManager: Boolean
        get() = !permissions.isSalespersonRole

    /**
     * True only for a salesperson whose REASSIGNMENT request is APPROVED; for example a manager
     * viewing that same approved request gets false, as does a salesperson whose request is still
     * pending.
     */
    private fun canPerformReassignment() =
        !isCurrentUserManager &&
            (
                requestContext?.workflow == PermissionOverrideWorkflow.REASSIGNMENT &&
                    requestContext?.status == PermissionOverrideStatus.APPROVED
            )

    private fun updateWithInboundNotification(inboundNotification: InboundPermissionOverrideNotification) {
        if (requestContext?.requestId == inboundNotification.requestId) {
            // The notification replaces the whole context, then updateRequestDetails refreshes
            // status, notes and the duplicate flag from it.
            requestContext = inboundNotification.generatePermissionOverrideRequestContext()
            updateRequestDetails()

            // The reassignment branch publishes state itself, so the else branch avoids emitting
            // twice.
            if (canPerformReassignment()) {
                performSalespersonReassignment()
            } else {
                emitRequestDetailsLoadedState()
            }
        }
    }

    /**
     * Each value from the flow becomes the context's manager notes and is re-rendered at once.
     * StateFlow collection never completes, so this coroutine lives until viewModelScope is
     * cleared; with a null requestContext the previous managerNotes are kept.
     */
    fun setNotes(notesFlow: StateFlow<String>) {
        _notesResult = notesFlow
        viewModelScope.launch {
            _notesResult.collect { notes ->
                requestContext?.managerNotes = notes
                updateRequestDetails()
                emitRequestDetailsLoadedState()
            }
        }
    }

    private fun updateRequestDetails() {
        cardStatus = requestContext?.status?.mapToCardStatus()
        // Notes fall back to the current values when the context lacks them, but the duplicate
        // flag is overwritten, not combined.
        managerNotes = requestContext?.managerNotes ?: managerNotes
        salespersonNotes = requestContext?.salesNotes ?: salespersonNotes
        isCustomerDuplicate = requestContext?.workflow == PermissionOverrideWorkflow.DUPLICATE_CUSTOMER
    }

    /**
     * Assigns the customer to the signed-in user under the stored dealer id and, on success,
     * mirrors that user's name and id into the local customer item so the screen shows the new
     * owner without reloading it.
     */
    fun performSalespersonReassignment() {
        viewModelScope.launch {
            // Loading is shown for the whole call; both outcome branches republish the loaded
            // state.
            _viewState.value = ViewState.Loading

            runCatching {
                val putSalesRequest =
                    PutSalesAssignmentRequest(
                        settings.dealerId,
                        SalesAssignmentUsers(settings.userId),
                        true,
                    )

                // A missing customer or globalCustomerId throws inside runCatching and so ends in
                // the failure branch.
                val salesAssignmentInfo =
                    DealerWorker()
                        .putSalesAssignmentsAsync(
                            _customerListItem?.globalCustomerId!!,
                            putSalesRequest,
                        ).await()

                salesAssignmentInfo
            }.onSuccess {
                updateSalesRepInfo()
                updateRequestDetails()
                emitRequestDetailsLoadedState()
            }.onFailure {
                emitRequestDetailsLoadedState()
                _viewEvent.emit(ViewEvent.OnSalespersonRequestApprovalError)
            }
        }
    }

    private fun updateSalesRepInfo() {
        _customerListItem?.apply {
            salesRepFirstName = settings.firstName
            salesRepLastName = settings.lastName
            currentSalesRepUserId = settings.userId
        }
    }

    /**
     * Resolves the customer, then calls the callback only when one was obtained without error.
     * When the item came with the arguments, its leadId is copied into the full context and no
     * request is made.
     */
    private fun getRequestedCustomer(onSuccessCustomerRequested: () -> Unit) {
        viewModelScope.launch {
            if (_customerListItem != null) {
                _customerListItem?.leadId?.let { requestContext?.fullContext?.leadId = it.toString() }
                setCustomerItem(_customerListItem)
                onSuccessCustomerRequested()
                return@launch
            }

            val result =
                runCatching {
                    val customerItem =
                        requestContext?.let {
                            val item = CustomerWorker().getCustomerLeadAsync(it.customerId)
                            // Missing dealer or sales rep ids are passed as 0.
                            val salesRep = loadSalesRep(item?.dealerId ?: 0, item?.currentSalesRepUserId ?: 0)
                            item?.salesRepFirstName = salesRep?.firstName
                            item?.salesRepLastName = salesRep?.lastName
                            item
                        }
                    customerItem
                }

            // A null requestContext still counts as success: the item becomes null, the screen
            // shows an empty customer and the callback still runs.
            if (result.isSuccess) {
                val result = result.getOrNull()
                requestContext?.fullContext?.leadId = result?.leadId?.toString()
                setCustomerItem(result)

                onSuccessCustomerRequested()
            } else {
                emitRequestDetailsLoadedState()
            }
        }
        // Runs right after launching the customer load, without waiting for it, so both loads
        // proceed in parallel.
        if (requestContext?.isManager == true) {
            loadNotificationDetails()
        }
    }

    private suspend fun loadSalesRep(
        dealerId: Long,
        userId: Long,
    ): CrmUser? =
        DealerWorker()
            .getCrmUserByIdAsync(
                dealerId,
                userId,
            ).await()

    private fun startInProgressIndicator() {
        _isRefreshing.value = true
    }

    private fun stopInProgressIndicator() {
        _isRefreshing.value = false
    }

    /**
     * Turns on the refresh indicator and turns it off on every path. Prefetched contexts are
     * rendered as they are; otherwise the first notification found for the request updates the
     * context, and an empty result leaves the screen unchanged.
     */
    private fun loadNotificationDetails() {
        startInProgressIndicator()
        if (requestContext?.isPrefetched == true) {
            emitRequestDetailsLoadedState()
            stopInProgressIndicator()
            return
        }
        viewModelScope.launch {
            runCatching {
                requestContext?.requestId?.let { populateNotification(it) }
            }.onSuccess { notifications ->
                notifications?.firstOrNull()?.let { item ->
                    requestContext?.updateFromNotificationItem(item)
                    updateRequestDetails()
                    emitRequestDetailsLoadedState()
                }
                stopInProgressIndicator()
            }.onFailure {
                stopInProgressIndicator()
            }
        }
    }

    /**
     * Looks up the current user's device, takes its notification ids for this request and fetches
     * those notifications; a missing device or a null response yields an empty list.
     */
    private suspend fun populateNotification(requestId: String): List<NotificationItem<KnownContext>> =
        NotificationWorker().getNotificationsAsync(
            UserDeviceWorker()
                .getUserDeviceAsync(
                    settings.userId,
                ).await()
                ?.getNotificationsByRequestId(requestId) ?: mutableListOf(),
        ) ?: mutableListOf()

    /**
     * Builds an update from the full context with the current user as actor. Manager notes come
     * from the context first, which setNotes keeps current. When fullContext is null nothing is
     * sent, yet the success branch still runs.
     */
    fun manageOverrideAssignationProcess(permissionOverrideAction: PermissionOverrideAction) {
        viewModelScope.launch {
            startInProgressIndicator()
            runCatching {
                requestContext?.fullContext?.generateUpdateContext(
                    settings.userId,
                    settings.fullName,
                    requestContext?.managerNotes ?: managerNotes,
                    action = permissionOverrideAction,
                    workflow = requestContext?.workflow,
                    notificationId = requestContext?.notificationId ?: "",
                    audience = requestContext?.audience ?: listOf(),
                    leadId = requestContext?.fullContext?.leadId,
                )?.let { manageOverrideAssignation.invoke(it) }
            }.onSuccess {
                stopInProgressIndicator()
                // The event carries the last published model with its status changed to the chosen
                // action and the manager name set to the current user, so the view can show the
                // outcome before any reload.
                _viewEvent.tryEmit(
                    ViewEvent.OnManageOverrideAssignationSubmitted(
                        requestAccessUIModel =
                        requestAccessUIModel!!.copy(
                            cardStatus = permissionOverrideAction.mapToCardStatus(),
                            managerName = settings.fullName,
                        ),
                    ),
                )
            }.onFailure {
                stopInProgressIndicator()
            }
        }
    }
}
