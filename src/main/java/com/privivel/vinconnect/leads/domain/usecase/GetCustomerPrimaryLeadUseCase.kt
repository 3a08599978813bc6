/*
 * Finds one customer's primary lead and gates it by access. It fetches a one-id batch and takes
 * its first entry. If assignedToCustomer(requestingUserId) is true, that lead is returned
 * directly; otherwise evaluator.checkRule(rule) decides before the lead is returned.
 */
package com.privivel.vinconnect.leads.domain.usecase

import com.privivel.crm_authentication.domain.GranularPermissionEvaluator
import com.privivel.crm_authentication.domain.model.permissions.rules.GranularPermissionRule
import com.privivel.vinconnect.leads.domain.model.Lead

import javax.inject.Inject

class GetCustomerPrimaryLeadUseCase @Inject constructor(
    private val getCustomerLeadBatchListUseCase: GetCustomerLeadBatchListUseCase,
    private val rule: GranularPermissionRule
) {
    suspend operator fun invoke(evaluator: GranularPermissionEvaluator,requestingUserId : Long,customerId: Long, forceRefresh: Boolean = false): Result<Lead?>{
        val customerBatch = getCustomerLeadBatchListUseCase.invoke(listOf(customerId),forceRefresh).getOrElse {
            return Result.failure(it)
        }
        // An empty batch gives null here, which goes to the rule check and, when that passes,
        // yields success holding null.
        val customerLeadBatch = customerBatch.firstOrNull()
        // Users assigned to the customer see the lead directly; others need the permission rule.
        return if (customerLeadBatch?.assignedToCustomer(requestingUserId) == true){
            Result.success(customerLeadBatch.lead)
        }else{
            evaluator.checkRule(rule).andThen {
                Result.success(customerLeadBatch?.lead)
            }
        }
    }
}
