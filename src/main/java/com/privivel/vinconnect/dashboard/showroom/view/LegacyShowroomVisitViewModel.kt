/*
 * Loads a showroom visit's customer, trade-ins, managers, configuration and showroom into
 * replaying shared flows, and saves event toggles back with a debounce. setArgs stores the visit,
 * then manageState starts one long-lived collector per flow along with the network loads.
 * getShowroomVisitConfig feeds the config and the showroom, which are zipped into UI events and
 * combined with the selected manager and the edited events. updateShowroomEvent rewrites the event
 * list and starts a GlobalScope loop that saves the replayed showroom after each DEBOUNCE_DELAY
 * while changes keep arriving, guarded by two volatile flags under the view model's lock.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomVisitConfig
import com.privivel.vinconnect.dashboard.showroom.domain.model.toShowroomEventsUIModel
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitByIdUseCase
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.GetShowroomVisitConfigUseCase
import com.privivel.vinconnect.dashboard.showroom.domain.usecase.UpdateShowroomVisitByIdUseCase
import com.privivel.vinconnect.dashboard.showroom.view.model.ShowroomEventsUIModel
import com.privivel.vinconnect.dashboard.showroom.view.model.toShowroomEvents
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase
import com.privivel.vinconnect.leads.usecase.GetCrmUsersByDealerId
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class LegacyShowroomVisitViewModel @Inject constructor() : ViewModel() {

    /**
     * Null until setArgs finds a visit under "key:visit"; the loads in manageState and
     * getShowroomVisitConfig return early while it, or the id they need from it, is null.
     */
    internal var visit: DashboardVisitsListItem? = null
    /**
     * Starts as an empty ShowroomVisitLoaded; getTradeInVehicles replaces it with Error when the
     * trade-in load fails.
     */
    internal val _viewState = MutableStateFlow<ViewState>(ViewState.ShowroomVisitLoaded())

    /**
     * The replay-1 flows keep their latest value, so late collectors and firstOrNull get it at
     * once. With one extra slot and DROP_OLDEST, emit never suspends and a newer value replaces an
     * unread one.
     */
    private val showroomVisitConfigFlow: MutableSharedFlow<Result<List<ShowroomVisitConfig>>> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val showroomFlow: MutableSharedFlow<Showroom?> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    internal val showroomEventsUIModelFlow: MutableSharedFlow<List<ShowroomEventsUIModel>?> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val managerListStateFlow: MutableSharedFlow<List<CrmUser>> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val customerListItemFlow: MutableSharedFlow<CustomerListItem?> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val tradeInListFlow: MutableSharedFlow<List<TradeInSpecs>> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Without replay, a value emitted while nothing collects is lost, and firstOrNull would wait
     * for the next one; this flow and showroomEventsUpdatedListFlow are collected only once
     * manageState has run.
     */
    private val managerSelectedFlow: MutableSharedFlow<CrmUser?> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val showroomEventsUpdatedListFlow: MutableSharedFlow<List<ShowroomEventsUIModel>?> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * True while a save loop runs; the loop reads it without the lock, and every write happens
     * under the lock.
     */
    @Volatile
    private var isDebounceEnabled: Boolean = false

    /**
     * Set by each event edit and cleared at the start of each loop pass, so a true value after a
     * save means another edit arrived during that pass.
     */
    @Volatile
    private var isSaveRequested: Boolean = false

    val viewState: StateFlow<ViewState>
        get() = _viewState

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var getTradeInLeadVehiclesUseCase: GetTradeInLeadVehiclesUseCase

    @Inject
    lateinit var getShowroomVisitByIdUseCase: GetShowroomVisitByIdUseCase

    @Inject
    lateinit var updateShowroomVisitByIdUseCase: UpdateShowroomVisitByIdUseCase

    @Inject
    lateinit var getShowroomVisitConfigUseCase: GetShowroomVisitConfigUseCase

    @Inject
    lateinit var getCrmUsersByDealerId: GetCrmUsersByDealerId

    @Inject
    lateinit var dealerWorker: DealerWorker

    fun setArgs(args: Bundle) {
        // A missing key leaves visit null.
        visit = args.getParcelable("key:visit")
    }

    /**
     * Call after setArgs. Collecting a shared flow never completes, so each flow gets its own
     * coroutine, and each one runs until viewModelScope is cancelled.
     */
    fun manageState() {
        viewModelScope.launch {
            tradeInListFlow
                .collect(TradeInListCollector(this@LegacyShowroomVisitViewModel))
        }

        viewModelScope.launch {
            managerListStateFlow.collect(ManagerListStateCollector(this@LegacyShowroomVisitViewModel))
        }

        viewModelScope.launch {
            customerListItemFlow.collect(CustomerListItemCollector(this@LegacyShowroomVisitViewModel))
        }

        viewModelScope.launch {
            showroomFlow.collect(ShowroomCollector(this@LegacyShowroomVisitViewModel))
        }

        viewModelScope.launch {
            // Resolves to the private no-argument member, not the package-level three-argument
            // function; it emits only after showroomFlow, managerSelectedFlow and
            // showroomEventsUpdatedListFlow have each emitted once.
            combineShowroomFlows()
                .collect(CombineShowroomFlowsCollector(this@LegacyShowroomVisitViewModel))
        }

        viewModelScope.launch {
            showroomEventsUIModelFlow.collect(
                ShowroomEventsUIModelCollector(this@LegacyShowroomVisitViewModel)
            )
        }

        viewModelScope.launch {
            zipShowroomEventWithShowroomFlow()
                .collect(ZipShowroomEventCollector(this@LegacyShowroomVisitViewModel))
        }

        // The customer load finishes before the trade-in load starts in this coroutine; a visit
        // without a lead id skips the trade-ins.
        viewModelScope.launch {
            getCustomerAsync()
            visit?.lead?.leadId?.let {
                getTradeInVehicles(it)
            }
        }

        getManagerUsers()
    }

    /**
     * firstOrNull takes the list replayed by showroomEventsUIModelFlow, waiting if none exists
     * yet. Example: with [A inactive, B active] and an update for A active, [A active, B active]
     * is emitted. A null list is emitted as null.
     */
    fun updateShowroomEvent(showroomEventUIModel: ShowroomEventsUIModel) {
        viewModelScope.launch {
            showroomEventsUpdatedListFlow.emit(
                showroomEventsUIModelFlow.firstOrNull()?.map { showroomEventModel ->
                    if (showroomEventModel.showroomEventsEnum ==
                        showroomEventUIModel.showroomEventsEnum) {
                        showroomEventModel.copy(
                            isActive = showroomEventUIModel.isActive
                        )
                    } else {
                        showroomEventModel
                    }
                }
            )
            // Under the lock, only an edit made while no loop runs starts one; later edits just
            // mark isSaveRequested, so the running loop makes another pass.
            synchronized(this@LegacyShowroomVisitViewModel) {
                isSaveRequested = true
                if (!isDebounceEnabled) {
                    isDebounceEnabled = true
                    updateShowroomEventsByDebounce()
                }
            }
        }
    }

    // Saves the current showroom after a delay, repeating until an attempt completes or the view model is cleared.
    private fun updateShowroomEventsByDebounce() {
        GlobalScope.launch {
            // Each pass waits DEBOUNCE_DELAY and then saves whatever showroom is replayed at that
            // moment, so several toggles made within one delay are sent as a single save. The loop
            // ends on success or on failure unless another change arrived during the pass; if
            // showroomFlow has never emitted, firstOrNull suspends until it does.
            while (isDebounceEnabled) {
                isSaveRequested = false
                // Example: edits at 0 s and 1 s. The first pass saves at 3 s, sees the 1 s edit,
                // and runs one more pass that saves again at 6 s before stopping.
                delay(DEBOUNCE_DELAY)
                // A null replayed showroom skips the save and leaves isDebounceEnabled unchanged,
                // so the loop waits another delay.
                showroomFlow.firstOrNull()?.run {
                    val result = updateShowroomVisitByIdUseCase(this)
                    if (result.isSuccess) {
                        result.getOrNull()
                        synchronized(this@LegacyShowroomVisitViewModel) { isDebounceEnabled = isSaveRequested }
                    }
                    if (result.exceptionOrNull() != null) {
                        synchronized(this@LegacyShowroomVisitViewModel) { isDebounceEnabled = isSaveRequested }
                    }
                }
            }
        }
    }

    /**
     * A null name does nothing. Otherwise the name is matched against "firstName lastName" in the
     * replayed manager list, waiting for that list if needed. The first match is emitted; no match
     * emits null, so combineShowroomFlows keeps the showroom's own managerToUserId.
     */
    fun updateManagerSelected(managerSelected: String?) {
        managerSelected?.let {
            viewModelScope.launch {
                val managerSelectedList = managerListStateFlow.firstOrNull()
                if (managerSelectedList != null) {
                    val userManagerSelected = managerSelectedList.firstOrNull { crmUser ->
                        "${crmUser.firstName} ${crmUser.lastName}" == managerSelected
                    }
                    managerSelectedFlow.emit(userManagerSelected)
                }
            }
        }
    }

    /**
     * Returns early without a visit or autoLeadVisitID. If the showroom load fails, getOrThrow
     * rethrows to the caller after the config has already been emitted.
     */
    internal suspend fun getShowroomVisitConfig(dealerId: Long) {
        val leadVisitId = visit?.autoLeadVisitID ?: return

        showroomVisitConfigFlow.emit(getShowroomVisitConfigUseCase(dealerId))
        showroomFlow.emit(getShowroomVisitByIdUseCase(leadVisitId).getOrThrow())
    }

    /**
     * Needs globalCustomerID. A failed request emits nothing, and a null response emits null. The
     * portrait URL is fetched before conversion and set on the converted item.
     */
    private suspend fun getCustomerAsync() {
        val globalCustomerId = visit?.globalCustomerID ?: return
        val record = networkRepository.getCustomerAsync(globalCustomerId)
        if (record.isSuccess) {

            val profileImageUrl = getCustomerProfileImage(globalCustomerId)

            val customer =
                (record.response as CustomerRecord?)?.convert()?.apply {
                    this.profileImageUrl = profileImageUrl
                }

            customerListItemFlow.emit(customer)
        }
    }

    private fun getManagerUsers() {
        viewModelScope.launch {
            // A thrown failure is swallowed and nothing is emitted; a null result emits an empty
            // list.
            runCatching { getCrmUsersByDealerId() }
                .onSuccess { crmUsers -> managerListStateFlow.emit(crmUsers?.toList().orEmpty()) }
        }
    }

    private fun getCustomerProfileImage(globalCustomerID: Long) =
        networkRepository.getPortraitUrl(globalCustomerID)

    private fun zipShowroomEventWithShowroomFlow(): Flow<List<ShowroomEventsUIModel>> {
        // zip pairs the n-th config result with the n-th showroom, so each config must be followed
        // by exactly one showroom; getShowroomVisitConfig emits them in that order. A failed
        // config Result is treated as an empty config list.
        return showroomVisitConfigFlow.zip(showroomFlow) { showroomVisitConfigList, showroom ->
            if (showroomVisitConfigList != null && showroom != null) {
                getShowroomVisitEvents(showroomVisitConfigList.getOrDefault(emptyList()), showroom)
            } else {
                emptyList()
            }
        }
    }

    /**
     * Unlike the package-level combineShowroomFlows, a null edited list sets showroomEvents to
     * null instead of keeping the showroom's own events.
     */
    private fun combineShowroomFlows(): Flow<Showroom?> = combine(
        showroomFlow,
        managerSelectedFlow,
        showroomEventsUpdatedListFlow,
    ) { showroom, managerSelected, showroomEvents ->
        showroom?.copy(
            managerToUserId = managerSelected?.userId ?: showroom.managerToUserId,
            showroomEvents = showroomEvents?.toShowroomEvents()
        )
    }

    /**
     * A success feeds tradeInListFlow; a failure replaces the whole view state with Error.
     */
    private suspend fun getTradeInVehicles(leadId: Long) {
        val tradeInResult = getTradeInLeadVehiclesUseCase(leadId)

        if (tradeInResult.isSuccess) {
            tradeInListFlow.emit(tradeInResult.getOrThrow())
        }

        tradeInResult.exceptionOrNull()?.let {
            _viewState.value = ViewState.Error(it)
        }
    }

    private fun getShowroomVisitEvents(
        showroomVisitConfigList: List<ShowroomVisitConfig>,
        showroom: Showroom,
    ): List<ShowroomEventsUIModel> {
        // Events that the config conversion maps to null are dropped; a showroom without events
        // gives an empty list.
        return showroom.showroomEvents?.toShowroomEventsUIModel(showroomVisitConfigList)?.filterNotNull()
            ?: emptyList()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing both flags under the lock ends the GlobalScope loop after its current pass; a
        // pass that is already waiting still makes its save.
        synchronized(this) {
            isDebounceEnabled = false
            isSaveRequested = false
        }
    }

    sealed class ViewState {

        data class Error(val error: Throwable) : ViewState()

        /**
         * Every field defaults to null, which is the initial state held by _viewState.
         */
        data class ShowroomVisitLoaded(
            val showroomEventUIModelList: List<ShowroomEventsUIModel>? = null,
            val customer: CustomerListItem? = null,
            val visit: DashboardVisitsListItem? = null,
            val leadListItem: LeadListItem? = null,
            val tradeInTitle: String? = null,
            val showroom: Showroom? = null,
            val managerList: List<CrmUser>? = null,
            val managerSelected: CrmUser? = null
        ) : ViewState()
    }
}

/**
 * The wait before each save in the debounce loop.
 */
val DEBOUNCE_DELAY = 3.seconds
/**
 * Matches the key that setArgs reads the visit from.
 */
const val KEY_VISIT = "key:visit"
