/*
 * Loads a lead's vehicles of interest and saves their reordered list back, publishing each outcome
 * through the state flow. setInitialData records each VIN's position at load time, and
 * updateLeadVehiclesOfInterest later encodes the current order using those positions, so it needs
 * setInitialData to have run first. A save is sent only for a nonzero lead id after
 * setLeadVehiclesHaveChanged has raised the flag.
 */
package com.privivel.vinconnect.leads.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.leads.domain.usecase.GetLeadVehiclesUseCase
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase
import com.privivel.vinconnect.leads.models.LeadVehicle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EditLeadVehicleViewModel @Inject constructor(
	private val updateLeadInterestVehiclesUseCase: UpdateLeadInterestVehiclesUseCase,
	private val getLeadVehiclesUseCase: GetLeadVehiclesUseCase,
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

	private val _state = MutableStateFlow<EditLeadVehicleState>(EditLeadVehicleState.InitialState)
	val state: StateFlow<EditLeadVehicleState> = _state

	/**
	 * Cleared only after a successful save, so after a failed save the flag stays set and the same
	 * list can be sent again.
	 */
	var leadVehicleSetChanged = false

	// Original position of each vehicle keyed by VIN
	private val vehicleMap: MutableMap<String, Int> = mutableMapOf()

	fun setInitialData(adapterData: List<LeadVehicle>) {
		vehicleMap.clear()
		adapterData.forEachIndexed { index, leadVehicle ->
			vehicleMap["${leadVehicle.vin}"] = index
		}
	}

	fun updateLeadVehiclesOfInterest(leadId: Long, adapterData: List<LeadVehicle>) {
		if (leadId != 0L && leadVehicleSetChanged) {
			val leadVehicleIdList = ArrayList<String>()
			adapterData.forEach { leadVehicle ->
				leadVehicleIdList.add("$leadId-${vehicleMap[("${leadVehicle.vin}")]}")
			}
			viewModelScope.launch(dispatcher) {
				updateLeadInterestVehiclesUseCase(leadId, leadVehicleIdList)
					.onSuccess {
						_state.value = EditLeadVehicleState.VehicleUpdated
						leadVehicleSetChanged = false
					}.onFailure {
						_state.value = EditLeadVehicleState.Error(it.message ?: "")
					}
			}
		}
	}

	fun fetchLeadVehicles(leadId: Long) {
		if (leadId != 0L) {
			viewModelScope.launch(dispatcher) {
				getLeadVehiclesUseCase(leadId)
					.onSuccess {
						_state.value = EditLeadVehicleState.FillVehiclesOfInterest(it)
					}.onFailure {
						_state.value = EditLeadVehicleState.Error(it.message ?: "")
					}
			}
		}
	}

	fun setLeadVehiclesHaveChanged() {
		leadVehicleSetChanged = true
	}
}
