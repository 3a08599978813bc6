/*
 * Suspending contract that applies a PatchShowroomVisit and returns a Long; it is not a fun
 * interface, so lambdas cannot implement it.
 */
package com.privivel.crm_workflows.showroom.use_cases

import com.privivel.crm_storage.showroom.PatchShowroomVisit

interface PatchShowroomVisitUseCase{

    suspend operator fun invoke(detail: PatchShowroomVisit): Long
}
