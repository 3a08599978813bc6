/*
 * Passes a dealer id, auto id and lead id to the lead repository's saveVehicleOfInterest and
 * returns whatever that suspend call returns.
 */
package com.privivel.vinconnect.inventory.domain

import com.privivel.vinconnect.leads.data.LeadRepository
import javax.inject.Inject

class SaveVehicleOfInterestUseCase @Inject constructor(
    private val repository: LeadRepository
) {

    suspend operator fun invoke(dealerId: Long, autoId: Long, leadId: Long) =
        repository.saveVehicleOfInterest(dealerId, autoId, leadId)
}
