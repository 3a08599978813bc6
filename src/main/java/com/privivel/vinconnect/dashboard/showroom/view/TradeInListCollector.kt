/*
 * Turns the first trade-in of each emitted list into the vehicle title kept in the loaded visit
 * state, using VehicleUtils.buildTitle.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.util.VehicleUtils
import kotlinx.coroutines.flow.FlowCollector

class TradeInListCollector(private val viewModel: LegacyShowroomVisitViewModel) : FlowCollector<List<TradeInSpecs>?> {
    override suspend fun emit(value: List<TradeInSpecs>?) {
        // A null or empty list gives null specs, and the year template then passes the text "null"
        // as the year.
        val tradeInSpecs = value?.firstOrNull()
        viewModel._viewState.value = (viewModel._viewState.value as LegacyShowroomVisitViewModel.ViewState.ShowroomVisitLoaded).copy(
            tradeInTitle = VehicleUtils.buildTitle(
                "${tradeInSpecs?.year}",
                tradeInSpecs?.make,
                tradeInSpecs?.model,
                tradeInSpecs?.trim
            )
        )
    }

}
