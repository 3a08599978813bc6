/*
 * Copies each emitted showroom, which may be null, into the loaded visit state, together with the
 * view model's current visit, so both change in one state update.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import kotlinx.coroutines.flow.FlowCollector

class ShowroomCollector(private val viewModel: LegacyShowroomVisitViewModel) : FlowCollector<Showroom?> {
    override suspend fun emit(value: Showroom?) {
        viewModel._viewState.value = (viewModel._viewState.value as LegacyShowroomVisitViewModel.ViewState.ShowroomVisitLoaded).copy(
            visit = viewModel.visit,
            showroom = value
        )
    }

}
