/*
 * Fetches one showroom visit by id through ShowroomRepository and returns the repository's Result
 * unchanged; a success may still carry a null Showroom.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.usecase

import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository

import javax.inject.Inject

class GetShowroomVisitByIdUseCase @Inject constructor(
    private val showroomRepository: ShowroomRepository
) {

    suspend operator fun invoke(visitId: Long): Result<Showroom?> {
        return showroomRepository.getShowroomVisitById(visitId)
    }
}
