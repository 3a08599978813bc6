/*
 * Replaces the manager list in the loaded showroom-visit state with each emitted list. The cast
 * requires the state to already be ShowroomVisitLoaded, or it throws.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import com.privivel.vinconnect.core.models.CrmUser
import kotlinx.coroutines.flow.FlowCollector

class ManagerListStateCollector(private val viewModel: LegacyShowroomVisitViewModel) : FlowCollector<List<CrmUser>> {
    override suspend fun emit(value: List<CrmUser>) {
        viewModel._viewState.value = (viewModel._viewState.value as LegacyShowroomVisitViewModel.ViewState.ShowroomVisitLoaded).copy(
            managerList = value
        )
    }
}
