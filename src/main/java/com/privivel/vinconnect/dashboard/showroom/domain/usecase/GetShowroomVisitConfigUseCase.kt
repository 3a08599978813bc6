/*
 * Loads the showroom visit configuration entries for one dealer by delegating to
 * ShowroomRepository, returning its Result unchanged.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.usecase

import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomVisitConfig
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository

import javax.inject.Inject

class GetShowroomVisitConfigUseCase @Inject constructor(
    private val showroomRepository: ShowroomRepository
) {

    /**
     * The function suspends while the repository call runs, and the invoke operator lets callers
     * use the use case like a function.
     */
    suspend operator fun invoke(dealerId: Long): Result<List<ShowroomVisitConfig>> {
        return showroomRepository.getShowroomVisitConfig(dealerId)
    }
}
