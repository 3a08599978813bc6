/*
 * Returns a fixed successful list of lead types, WALK_IN then PHONE, with no repository call.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.vinconnect.leads.domain.model.LeadType

class GetLeadTypesUseCase {
    operator fun invoke(): Result<List<LeadType>>{
        return Result.success(listOf(
            LeadType.WALK_IN,
            LeadType.PHONE
        ))
    }
}
