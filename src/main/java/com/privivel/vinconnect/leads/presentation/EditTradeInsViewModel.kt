package com.privivel.vinconnect.leads.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.leads.domain.toDomain
import com.privivel.vinconnect.leads.domain.model.TradeInVehicleItem
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadVehicleTradeInsUseCase
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EditTradeInsViewModel @Inject constructor(
	private val updateLeadVehicleTradeInsUseCase: UpdateLeadVehicleTradeInsUseCase,
	private val getTradeInLeadVehiclesUseCase: GetTradeInLeadVehiclesUseCase,
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

	private val _viewState = MutableStateFlow<EditTradeInsViewState>(EditTradeInsViewState.InitialState)
	val viewState: StateFlow<EditTradeInsViewState>
		get() = _viewState

	var tradeInVehiclesChanged = false

	fun fetchTradeIns(leadId: Long) {
		if (leadId != 0L) {
			viewModelScope.launch(dispatcher) {
				getTradeInLeadVehiclesUseCase(leadId)
					.onSuccess {
						_viewState.value = EditTradeInsViewState.LoadTradeIns(it.map { trade -> trade.toDomain() })
					}.onFailure {
						_viewState.value = EditTradeInsViewState.Error(it.message)
					}
			}
		}
	}

	fun updateLeadVehicleTradeIns(leadId: Long, tradeInsIds: List<TradeInVehicleItem>) {
		if (leadId != 0L && tradeInVehiclesChanged) {
			viewModelScope.launch(dispatcher) {
				// Each entry pairs a vehicle id with its position in the given list: vehicle ids
				// 12 and 5, in that order, give 12-0 and 5-1.
				updateLeadVehicleTradeInsUseCase(leadId, tradeInsIds.mapIndexed { index, tradeItem ->
					"${tradeItem.vehicleId}-$index"
				}).onSuccess {
					_viewState.value = EditTradeInsViewState.TradesUpdated
					tradeInVehiclesChanged = false
				}.onFailure {
					_viewState.value = EditTradeInsViewState.Error(it.message)
				}
			}
		}
	}

	fun setTradeInVehiclesChanged() {
		tradeInVehiclesChanged = true
	}
}
