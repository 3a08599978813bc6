/*
 * Saves changes to an existing showroom visit by passing the whole Showroom to ShowroomRepository
 * and returning its Result, whose Int value may be null.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.usecase

import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository

import javax.inject.Inject

class UpdateShowroomVisitByIdUseCase @Inject constructor(
    private val showroomRepository: ShowroomRepository
) {

    suspend operator fun invoke(
        showroom: Showroom
    ): Result<Int?> {
        return showroomRepository.updateShowroomVisitById(showroom)
    }
}
