package com.privivel.vinconnect.dashboard.showroom.view

import com.privivel.vinconnect.dashboard.showroom.view.model.ShowroomEventsUIModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each list into the view model's event flow, turning any emit failure into an Error
 * state.
 */
class ZipShowroomEventCollector(private val viewModel: LegacyShowroomVisitViewModel) : FlowCollector<List<ShowroomEventsUIModel>> {
    override suspend fun emit(value: List<ShowroomEventsUIModel>) {
        try {
            // Every collector of the event flow receives the list built from config and showroom.
            viewModel.showroomEventsUIModelFlow.emit(value)
        } catch (e: Exception) {
            viewModel._viewState.value = LegacyShowroomVisitViewModel.ViewState.Error(e)
        }
    }
}
