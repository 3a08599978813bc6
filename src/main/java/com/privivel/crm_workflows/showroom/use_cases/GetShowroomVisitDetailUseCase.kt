/*
 * Suspending single-method lookup that turns a visit id into one non-null ShowroomVisitDetail.
 */
package com.privivel.crm_workflows.showroom.use_cases

import com.privivel.crm_storage.showroom.ShowroomVisitDetail

fun interface GetShowroomVisitDetailUseCase {
    suspend  operator  fun invoke(visitId: Long):  ShowroomVisitDetail
}
