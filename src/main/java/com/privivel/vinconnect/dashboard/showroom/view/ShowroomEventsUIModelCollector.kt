/*
 * Writes directly to the view model's internal state flow, so every viewState collector sees each
 * new event list while the other loaded fields stay unchanged.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import com.privivel.vinconnect.dashboard.showroom.view.model.ShowroomEventsUIModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces the loaded event list with each emission; the cast requires ShowroomVisitLoaded.
 */
class ShowroomEventsUIModelCollector(private val viewModel: LegacyShowroomVisitViewModel) : FlowCollector<List<ShowroomEventsUIModel>?> {
    override suspend fun emit(value: List<ShowroomEventsUIModel>?) {
        // A null list is stored as null.
        viewModel._viewState.value = (viewModel._viewState.value as LegacyShowroomVisitViewModel.ViewState.ShowroomVisitLoaded).copy(
            showroomEventUIModelList = value
        )
    }
}
