/*
 * Loads dashboard visits for a chosen interval, narrows them to one list type, attaches a lead to
 * each remaining item and publishes the outcome as a view state. getVisitList runs on the injected
 * dispatcher, sets Loading, calls the network repository, then writes Empty, Success or Error to
 * the state flow the UI observes. Leads come from getLead, which asks the batch lead use case
 * about one customer at a time, so each visit without a lead costs one suspended call.
 */
package com.privivel.vinconnect.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadListItem
import com.privivel.vinconnect.net.DataListResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardVisitsListViewModel @Inject constructor(
    private val networkRepository: NetworkRepository,
    private val getCustomerLeadBatchListUseCase: GetCustomerLeadBatchListUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    sealed class ViewState {
        data class Error(
            val message: String,
            val errorCode: Int,
            val requestedUrl: String
        ) : ViewState()

        object Loading : ViewState()
        object Empty : ViewState()
        data class Success(val dashboardDataList: List<DashboardVisitsListItem>) : ViewState()
    }

    /**
     * Starts as Loading, so an observer sees a loading state before the first getVisitList call
     * finishes.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> get() = _viewState

    /**
     * Cleared before each fetch adds its items, so it holds only the latest fetch's items.
     */
    private val dashboardVisitList: MutableList<DashboardVisitsListItem> = mutableListOf()
    /**
     * Used for Error states raised by a thrown exception rather than by an unsuccessful response;
     * those carry no server code or URL.
     */
    private val DEFAULT_ERROR_CODE = -1

    fun getVisitList(interval: DashboardIntervals, type: DashboardListType?) {
        viewModelScope.launch(dispatcher) {
            _viewState.value = ViewState.Loading

            // runCatching catches a throwing network call, and mapCatching also turns anything
            // thrown inside its block, such as a failed cast or the getOrThrow in getLead, into a
            // failure that onFailure reports.
            runCatching { networkRepository.visitsDashboardAsync(interval.period) }
                .mapCatching {
                    if (it.isSuccess) {
                        val list = (it.response as DataListResult?)?.items
                        if (list.isNullOrEmpty()) {
                            _viewState.value = ViewState.Empty
                        } else {
                            // VISITS keeps every item, while DEMOS, DESKED, TURNOVERS and WRITEUPS
                            // keep only items whose matching flag is true. A null type or any
                            // other value matches nothing, so it ends as Success with an empty
                            // list, not as Empty.
                            val filteredList = when (type) {
                                DashboardListType.VISITS -> list.toMutableList()
                                else -> list.filter { item ->
                                    when {
                                        type == DashboardListType.DEMOS && item.demo == true -> true
                                        type == DashboardListType.DESKED && item.desked == true -> true
                                        type == DashboardListType.TURNOVERS && item.managerTO == true -> true
                                        type == DashboardListType.WRITEUPS && item.writeUp == true -> true
                                        else -> false
                                    }
                                }.toMutableList()
                            }
                            dashboardVisitList.clear()
                            dashboardVisitList.addAll(filteredList)
                            // Only items whose lead is still null reach the result, and apply
                            // fills each lead in place, so the stored list sees the same change.
                            // Items that already had a lead are left out of the Success list.
                            val listWithLeads = dashboardVisitList.filter { item ->
                                item.lead == null
                            }.map { item ->
                                val leadStatusTypeName = LeadStatusType.initializeFromString(item.leadStatusTypeName)
                                item.apply { lead = getLead(item.globalCustomerID, leadStatusTypeName) }
                            }

                            _viewState.value = ViewState.Success(listWithLeads)
                        }
                    } else {
                        // A missing message or URL becomes an empty string, so the Error state
                        // holds no nulls.
                        _viewState.value = ViewState.Error(
                            it.errorMessage ?: "",
                            it.errorCode,
                            it.requestUrl ?: ""
                        )
                    }
                }
                .onFailure {
                    _viewState.value = ViewState.Error(it.message ?: "", DEFAULT_ERROR_CODE, "")
                }
        }
    }

    // Prefers a lead with the requested status, then an active lead, then the first one found.
    private suspend fun getLead(
        customerId: Long,
        leadStatusType: LeadStatusType
    ): LeadListItem? {
        val legacyResults =
            getCustomerLeadBatchListUseCase.invoke(listOf(customerId)).getOrThrow().map { it.lead }
        val sameStatusLead = legacyResults.find { it?.leadStatusType == leadStatusType }
        // If the lead with the requested status maps to null, the search falls through to the
        // active lead.
        if (sameStatusLead != null && sameStatusLead.toLegacyLeadListItem() != null) {
            return sameStatusLead.toLegacyLeadListItem()
        }
        val activeLead =
            legacyResults.find { it?.leadStatusType == LeadStatusType.ACTIVE }
        // Returns null when no lead is active and the first entry is null or absent, for example
        // an empty result or one whose first entry is null.
        if (activeLead == null && legacyResults.firstOrNull() == null) {
            return null
        } else {
            return if (activeLead != null) activeLead.toLegacyLeadListItem() else legacyResults.firstOrNull()?.toLegacyLeadListItem()
        }
    }
}
