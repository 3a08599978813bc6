/*
 * Loads lead sources and lead types and creates leads, and reports each outcome as an AddLeadState
 * on one shared flow. Each public method starts a coroutine in viewModelScope on the injected
 * dispatcher, calls one use case and turns its Result into a success state or Error. Calls may
 * overlap, so states arrive in the order their work finishes, not the order the calls were made.
 */
package com.privivel.vinconnect.leads.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.leads.domain.model.LeadType
import com.privivel.vinconnect.leads.domain.toLeadTypeModel
import com.privivel.vinconnect.leads.domain.usecase.CreateLeadUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetLeadSourcesUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetLeadTypesUseCase
import com.privivel.vinconnect.leads.showroom.domain.StartShowroomVisitUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AddLeadViewModel @Inject constructor(
    private val getLeadTypesUseCase: GetLeadTypesUseCase,
    private val getLeadSourcesUseCase: GetLeadSourcesUseCase,
    private val createLeadUseCase: CreateLeadUseCase,
    private val startShowroomVisitUseCase: StartShowroomVisitUseCase,
    private val settings: SharedPreferencesSettings,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Replay 1 gives late collectors the latest state, starting with InitialState. tryEmit never
     * suspends, so a state is dropped only if slow collectors fill the replay slot plus the 8
     * buffered slots.
     */
    private val _addLeadViewState = MutableSharedFlow<AddLeadState>(1, 8).apply { tryEmit(AddLeadState.InitialState) }
    val addLeadViewState: SharedFlow<AddLeadState> = _addLeadViewState

    fun getLeadSources() {
        viewModelScope.launch(dispatcher) {
            // The dealer id is read from settings each time this runs, so a changed dealer is used
            // on the next call.
            val getLeadSources = getLeadSourcesUseCase(settings.dealerId)
            getLeadSources.onSuccess {
                _addLeadViewState.tryEmit(AddLeadState.LeadSourceLoaded(it))
            }.onFailure {
                _addLeadViewState.tryEmit(AddLeadState.Error(it))
            }
        }
    }

    fun getLeadTypes() {
        viewModelScope.launch(dispatcher) {
            getLeadTypesUseCase().onSuccess {
                _addLeadViewState.tryEmit(AddLeadState.LeadTypesLoaded(it.map { leadType -> leadType.toLeadTypeModel() }))
            }.onFailure {
                _addLeadViewState.tryEmit(AddLeadState.Error(it))
            }
        }
    }

    fun createLead(
        buyerId: Long?,
        coBuyerId: Long? = null,
        leadSource: Long?,
        leadType: LeadType?,
        isHot: Boolean? = false,
        startShowroomVisit: Boolean = false
    ) {
        viewModelScope.launch(dispatcher) {
            // No Loading(false) follows; LeadCreated or Error replaces this state as the latest
            // one.
            _addLeadViewState.tryEmit(AddLeadState.Loading(true))
            // The use case takes isHot before leadSource, unlike this method's parameter order.
            // Null ids and type are passed on unchecked.
            createLeadUseCase.invoke(buyerId, coBuyerId, isHot, leadSource, leadType)
                .onSuccess { leadId ->
                    // The lead is reported as created whether or not the showroom visit starts
                    if (startShowroomVisit) startShowroomVisitUseCase(leadId)
                    _addLeadViewState.tryEmit(AddLeadState.LeadCreated(leadId))
                }.onFailure {
                    _addLeadViewState.tryEmit(AddLeadState.Error(it))
                }
        }
    }
}
