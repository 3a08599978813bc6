/*
 * Invokable use case that starts a showroom visit for a lead by delegating straight to the
 * injected repository and returning its Result unchanged.
 */
package com.privivel.vinconnect.leads.showroom.domain

import com.privivel.vinconnect.leads.showroom.StartShowroomResult
import com.privivel.vinconnect.leads.showroom.data.ShowroomRepository
import javax.inject.Inject

class StartShowroomVisitUseCase @Inject constructor(private val repository: ShowroomRepository) {
    suspend operator fun invoke(leadId: Long): Result<StartShowroomResult> {
        return repository.startShowroomVisit(leadId)
    }
}
