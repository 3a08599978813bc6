/*
 * Sealed states for the trade-in editing screen, so a when over them needs no else branch; loaded
 * items and a nullable error message travel as data.
 */
package com.privivel.vinconnect.leads.presentation

import com.privivel.vinconnect.leads.domain.model.TradeInVehicleItem

sealed class EditTradeInsViewState {
    object InitialState : EditTradeInsViewState()
    data class LoadTradeIns(val data: List<TradeInVehicleItem>) : EditTradeInsViewState()
    data class Error(val message: String?) : EditTradeInsViewState()
    object TradesUpdated : EditTradeInsViewState()
}
