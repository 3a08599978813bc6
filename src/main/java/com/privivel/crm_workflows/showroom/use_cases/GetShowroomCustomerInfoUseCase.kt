/*
 * Suspending single-method lookup that turns a customer id into one non-null ShowroomCustomer.
 */
package com.privivel.crm_workflows.showroom.use_cases

import com.privivel.crm_workflows.showroom.model.ShowroomCustomer

fun interface GetShowroomCustomerInfoUseCase {
    suspend  operator  fun invoke(customerId: Long): ShowroomCustomer
}
