/*
 * Suspending single-method contract that takes a PutCompleteShowroomVisit payload and returns a
 * Boolean.
 */
package com.privivel.crm_workflows.showroom.use_cases

import com.privivel.crm_storage.showroom.PutCompleteShowroomVisit

fun interface CompleteShowroomVisitUseCase {
    suspend operator fun invoke(putCompleteShowroomVisit: PutCompleteShowroomVisit): Boolean
}
