/*
 * Keeps the view model's shared state in step with showroom emissions: each one is logged, then
 * written into the loaded state together with the current visit.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import android.util.Log
import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs manager and events before storing the showroom; the cast requires ShowroomVisitLoaded.
 */
class CombineShowroomFlowsCollector(private val viewModel: LegacyShowroomVisitViewModel) : FlowCollector<Showroom?> {
    override suspend fun emit(value: Showroom?) {
        Log.d(
            "SHOWROOM_MODEL",
            "Manager: ${value?.managerToUserId} , events: ${value?.showroomEvents}"
        )
        // Reads the lateinit visit on every emission, so preFill must have set it first.
        viewModel._viewState.value = (viewModel._viewState.value as LegacyShowroomVisitViewModel.ViewState.ShowroomVisitLoaded).copy(
            visit = viewModel.visit,
            showroom = value
        )
    }

}
