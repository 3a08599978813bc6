/*
 * Saves a chosen inventory vehicle for a lead and reports progress as a StateFlow that the
 * fragment collects. saveVehicleOfInterest takes the dealer id from settings, then, on the
 * injected dispatcher, sets Saving and maps the use case's Result to VehicleSaved or to Error with
 * the exception's message.
 */
package com.privivel.vinconnect.inventory.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Saves a vehicle picked from the inventory search as a vehicle of interest of a lead, for the
 * dealer the user is signed in to.
 */
class InventoryVOIFilterViewmodel @Inject constructor(
    private val saveVehicleOfInterestUseCase: SaveVehicleOfInterestUseCase,
    private val settings: SharedPreferencesSettings,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Idle)
    val viewState: StateFlow<ViewState> = _viewState

    fun saveVehicleOfInterest(autoId: Long, leadId: Long) {
        // Read when the call is made, so the dealer current at the tap is used even if the
        // coroutine starts later.
        val currentDealerId = settings.dealerId
        viewModelScope.launch(dispatcher) {
            _viewState.value = ViewState.Saving
            saveVehicleOfInterestUseCase.invoke(currentDealerId, autoId, leadId)
                .onFailure { error -> _viewState.value = ViewState.Error(error.message) }
                .onSuccess { _viewState.value = ViewState.VehicleSaved }
        }
    }

    sealed class ViewState {
        object Idle : ViewState()
        object Saving : ViewState()
        object VehicleSaved : ViewState()
        /**
         * message is null when the failure carries no message.
         */
        data class Error(val message: String?) : ViewState()
    }
}
