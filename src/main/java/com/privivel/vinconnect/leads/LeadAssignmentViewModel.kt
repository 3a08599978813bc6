/*
 * Fetches leads for the current dealer and a given customer, then converts them to the list item
 * model used by the assignment screen.
 */
package com.privivel.vinconnect.leads

import androidx.lifecycle.ViewModel
import com.privivel.vinconnect.core.usecase.GetDealerId
import com.privivel.vinconnect.leads.domain.usecase.GetLeadsUseCase
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadListItem
import javax.inject.Inject

class LeadAssignmentViewModel @Inject constructor(
    private val getLeadsUseCase: GetLeadsUseCase,
    private val getDealerId: GetDealerId,
) : ViewModel() {
    suspend fun getCustomerLeadsList(customerId: Long) : List<LeadListItem> {
        val dealerId = getDealerId()

        // A failed use case result becomes an empty list, so callers never see the error.
        return getLeadsUseCase(dealerId, customerId, LEAD_DEFAULT_SORTED_BY, limit = LEAD_DEFAULT_LIMIT_PAGE.toInt())
            .getOrNull()?.map { it.toLegacyLeadListItem() } ?: listOf()
    }
}
