/*
 * Declares the suspending customer data operations: a paged, filterable customer list, matches for
 * a request, and two override-assignation calls, each returning its outcome wrapped in a Result.
 */
package com.privivel.vinconnect.customers.dataAccess

import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.MatchRequest
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest
import com.privivel.vinconnect.vinbox.requestDetails.data.model.ManagerOverrideAssignationResponse

interface CustomersRepository {

    /**
     * Filters default to a fresh CustomerFilters, so callers that need only paging can leave them
     * out.
     */
    suspend fun getCustomersList(
        page: Int,
        pageSize: Int,
        customerFilters: CustomerFilters = CustomerFilters()
    ): Result<List<CustomerListItem>>

    suspend fun getCustomersMatches(matchRequest: MatchRequest): Result<List<CustomerListItem>>

    suspend fun manageOverrideAssignationProcess(
        userPermissionOverrideRequest: UserPermissionOverrideRequest
    ): Result<ManagerOverrideAssignationResponse>

    suspend fun requestCustomerAssignation(
        userPermissionOverrideRequest: UserPermissionOverrideRequest
    ) : Result<String>
}
