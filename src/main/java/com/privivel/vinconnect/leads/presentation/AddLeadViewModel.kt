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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
     * All loads and the lead creation write to this one flow, so whichever finishes last decides
     * the state. Sources and types requested together can overwrite each other.
     */
    private val _addLeadViewState = MutableStateFlow<AddLeadState>(AddLeadState.InitialState)
    val addLeadViewState: StateFlow<AddLeadState> = _addLeadViewState

    fun getLeadSources() {
        // Work runs on the injected dispatcher, IO by default, so a test can pass its own
        // dispatcher.
        viewModelScope.launch(dispatcher) {
            // The dealer id is read when the coroutine runs, not when this method is called.
            val getLeadSources = getLeadSourcesUseCase(settings.dealerId)
            getLeadSources.onSuccess {
                _addLeadViewState.value = AddLeadState.LeadSourceLoaded(it)
            }.onFailure {
                _addLeadViewState.value = AddLeadState.Error(it)
            }
        }
    }

    fun getLeadTypes() {
        viewModelScope.launch(dispatcher) {
            getLeadTypesUseCase().onSuccess {
                _addLeadViewState.value = AddLeadState.LeadTypesLoaded(it.map { leadType -> leadType.toLeadTypeModel() })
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
            // Loading(false) is never emitted. The created or error state that follows replaces
            // Loading(true).
            _addLeadViewState.value = AddLeadState.Loading(true)
            // The use case takes isHot before leadSource, which is a different order from this
            // method's parameters.
            createLeadUseCase.invoke(buyerId, coBuyerId, isHot, leadSource, leadType)
                .onSuccess { leadId ->
                    // The lead is reported as created whether or not the showroom visit starts
                    if (startShowroomVisit) startShowroomVisitUseCase(leadId)
                    _addLeadViewState.value = AddLeadState.LeadCreated(leadId)
                }.onFailure {
                    _addLeadViewState.value = AddLeadState.Error(it)
                }
        }
    }
}
