package com.privivel.vinconnect.dashboard.showroom.view

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.dashboard.showroom.view.model.ShowroomEventsUIModel
import com.privivel.vinconnect.dashboard.showroom.view.model.toShowroomEvents
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class LegacyShowroomVisitViewModel(
    private val preferences: Preferences
): ViewModel() {
    lateinit var visit: DashboardVisitsListItem
        private set
    /**
     * The uid is turned into text once, so a null uid becomes the text "null" and is scoped into
     * every query.
     */
    private val id: String = preferences.getUid().toString()
    private val userDao = UserDatabase.getTheInstance().userDao()
    /**
     * The UI state of [LegacyShowroomVisitViewModel]
     * */
    sealed class ViewState {
        object Loading: ViewState()

        /**
         * Represents when the UI is loaded and ready to be shown
         * @property visit The visit object
         * @property title A title for usual case scenarios shown as vehicle info
         * */
        data class ShowroomVisitLoaded(
            val visit: DashboardVisitsListItem? = null,
            val title: String? = null,
            val customer: CustomerListItem? = null,
            val showroom: Showroom? = null,
            val events: List<ShowroomEventsUIModel> = listOf(),
            val users: List<CrmUser> = listOf()
        ): ViewState()
        data class Error(val throwable: Throwable): ViewState()
    }

    /**
     * Assigned in init; preFill reads initState, whose getter starts the database collectors as a
     * side effect.
     */
    internal lateinit var _viewState: MutableStateFlow<ViewState>
    /**
     * Typed as shared but built as a state flow, so new collectors get the latest list, starting
     * with an empty one.
     */
    internal val showroomEventsUIModelFlow: MutableSharedFlow<List<ShowroomEventsUIModel>> = MutableStateFlow(listOf())

    /**
     * The UI state of the fetch [Showroom] information
     * */
    val viewState: StateFlow<ViewState>
        get() = _viewState

    init {
        _viewState = MutableStateFlow(ViewState.Loading)
    }

    /**
     * Refresh the state whenever the showroom got updates
     * */
    private val initState: ViewState
        get() {
            // Runs when preFill reads initState, so visit is read inside this coroutine after
            // preFill has set it.
            ioScope.launch {
                val customersFlow: Flow<CustomerListItem?> =
                        if (visit.customerId == null)
                            // Without a customer id a single null stands in, so the customer
                            // collector still fires once.
                            flow { emit(null) }
                        else {
                            userDao.getCustomer(id, visit.customerId)
                        }

                val showroomFlow = userDao.getShowroom(id, visit.activityId)

                val managerFlow = userDao.getManager(id, visit.activityId)
                // every collector runs in its own coroutine because the flows never complete
                launch {
                    combine(
                        showroomFlow,
                        managerFlow.flatMapLatest {
                            // A manager row without a manager user id maps to a single null, so
                            // combine still emits.
                            it?.managerToUserId?.let { managerId ->
                                userDao.getCrmUser(id, managerId)
                            } ?: flow { emit(null) }
                        },
                        userDao.getShowroomEvents(id, visit.activityId)
                    ) { showroom, user, events ->
                        combineShowroomFlows(showroom, user, events)
                    }
                        .collect(ManageStateLogCollector(this@LegacyShowroomVisitViewModel))
                }
                // Collects the event flow and re-emits each list into the same flow.
                launch {
                    showroomEventsUIModelFlow
                        .collect(ManageStateEventsEmitter(this@LegacyShowroomVisitViewModel))
                }
                // Each new event list cancels the previous user lookup and queries the managed
                // employees of that list.
                launch {
                    showroomEventsUIModelFlow
                        .flatMapLatest {
                            Log.d("SHOWROOM_EVENT_SIZE", "Events: ${it.size}")
                            userDao.getManyCrmUser(id, it.map { events -> events.managedEmployeeId })
                        }
                        .collect(ManageStateUsersCollector(this@LegacyShowroomVisitViewModel))
                }

                launch {
                    customersFlow.collect(ManageStateCustomerCollector(this@LegacyShowroomVisitViewModel))
                }
            }
            // Loading is returned at once; collectors overwrite it once data arrives.
            return ViewState.Loading
        }

    /**
     * A configuration receiver that initialize this class
     *
     * Call this method before doing any operations on its lifecycle.
     * @param visit non-null [DashboardVisitsListItem]
     * */
    fun preFill(
        visit: DashboardVisitsListItem
    ) {
        // Must be set before anything reads visit; the collectors started below depend on it.
        this.visit = visit
        initState
        ioScope.launch {
            // Without a customer id there are no trade-ins, so the title is left unset.
            getTradeIns(visit.customerId ?: return@launch)
        }
    }

    /**
     * Stores the check-in time of the current visit in the local database
     * */
    fun startVisit() {
        // Without an activity id there is no visit row to stamp.
        visit.activityId ?: return
        viewModelScope.launch {
            // Stores the ISO timestamp and the narrow display name of the current offset.
            userDao.updateWalkInCheckInTimestamp(id, visit.activityId, OffsetDateTime.now().toString(), OffsetDateTime.now().offset.getDisplayName(TextStyle.NARROW, Locale.getDefault()))
        }
    }

    /**
     * Stores the check-out time of the current visit in the local database
     * */
    fun endVisit() {
        // Without an activity id there is no visit row to stamp.
        visit.activityId ?: return
        ioScope.launch {
            userDao.apply {
                updateWalkInCheckoutTimestamp(id, visit.activityId, OffsetDateTime.now().toString(), OffsetDateTime.now().offset.getDisplayName(TextStyle.NARROW, Locale.getDefault()))
            }
        }
    }

    /**
     * Start listening to trade in specs update and parse the title field
     * based on trade in specs
     * @param customerId the customer of the visit
     * */
    private suspend fun getTradeIns(customerId: Long) {
        userDao.getTradeInSpecs(id, customerId)
            .collect(TradeInSpecsTitleCollector(this@LegacyShowroomVisitViewModel))
    }

    /**
     * Updates showroom events accumulates previous state if any
     * @param record the stop reason of the new event
     * @param comments the reason text; nothing is added when null
     * @param callback receives the updated event list
     * */
    fun updateEvent(
        record: StopReason,
        comments: String?,
        callback: (List<ShowroomEventsUIModel>) -> Unit
    ) {
        viewModelScope.launch {
            // A null reason adds nothing.
            comments ?: return@launch
            // Events can only be appended to a loaded state; otherwise the call does nothing.
            if (_viewState.value is ViewState.ShowroomVisitLoaded) {
                with (_viewState.value as ViewState.ShowroomVisitLoaded) {
                    // Takes the first manager emission and appends one event built from the
                    // events captured at launch.
                    preferences.getUid()?.let { uid -> userDao.getManager(uid)
                        .firstOrNull().let { users ->
                            users?.let { user ->
                                showroomEventsUIModelFlow.tryEmit(
                                    events.toMutableList().apply {
                                        add(
                                            ShowroomEventsUIModel(
                                                stopReasonId = record.id,
                                                date = "${DateTimeFormatter.ISO_DATE_TIME.format(OffsetDateTime.now())}",
                                                managedEmployeeId = "${user.managerToUserId}",
                                                reason = comments,
                                                stopReason = record
                                            )
                                        )
                                        // The callback gets the new list before it is emitted to
                                        // the flow.
                                        callback.invoke(this)
                                    }
                                )
                            }
                        }
                    }
                }
            } else {
                return@launch
            }
        }
    }

    /**
     * Fetches the first user for this dealer id and discards the result.
     */
    internal suspend fun getShowroomVisitConfig(dealerId: Long) {
        userDao.getCrmUser(dealerId).firstOrNull()
    }

    /**
     * Stores the current events as the customer's last showroom visit and syncs them
     * */
    fun addToLastVisitShowroom() {
        visit.apply {
            val state = _viewState.value
            if (state is ViewState.ShowroomVisitLoaded) {
                ioScope.launch {
                    userDao.apply {
                        // A missing customer id or a null conversion stops before anything is
                        // stored or synced.
                        updateCustomerShowroomLastVisit(id, visit.customerId ?: return@launch, state.events.toShowroomEvents() ?: return@launch)
                        // Only the sync step is guarded; failures here are logged, not rethrown.
                        runCatching {
                            val visitField = FieldValueModel(
                                value = Value().apply {
                                    addDetails(
                                        state.events.toShowroomEventsRequest()
                                    )
                                },
                                key = "ShowroomEvents"
                            )
                            // Activity id and object type id are forced non-null, so missing
                            // values fail inside runCatching and are logged.
                            val syncCrmObjectData =
                                SyncCrmObjectData(
                                    objectId = visit.showroomId,
                                    customerIds = arrayListOf("${visit.customerId}"),
                                    scheduledActivityId = visit.activityId!!.toLong(),
                                    isCleanWalkIn = false,
                                    crmObjectTypeId = visit.crmObjectTypeId!!,
                                    fields = arrayListOf(visitField)
                                )
                            // Hands the sync payload to the worker; the return skips the failure
                            // handling.
                            ManualSyncWorker.instance(syncCrmObjectData)
                            return@launch
                        }.onFailure {
                            Log.d(TAG, it.message.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the stored showroom events of the current visit
     * */
    fun clearEvents() {
        // Clearing only happens once the state is loaded.
        if (_viewState.value is ViewState.ShowroomVisitLoaded) {
            // Stores an empty list under the visit's activity id, or an empty id when it has none.
            ioScope.launch {
                userDao.apply {
                    addShowroomEvents(
                        visit.activityId ?: "",
                        listOf()
                    )
                }
            }
        }
    }
    companion object {
        private const val TAG = "SHOWROOM"
    }
}

/**
 * Three seconds.
 */
val DEBOUNCE_DELAY = 3.seconds
/**
 * Distinct from the key inside ShowroomVisitDetailsActivity, which uses its own private constant.
 */
const val KEY_VISIT = "key:visit"
