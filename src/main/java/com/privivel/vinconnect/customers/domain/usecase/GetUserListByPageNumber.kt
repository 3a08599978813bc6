/*
 * Use case that fetches one page of customer list items from the repository and unwraps the
 * Result, so a failure reaches the caller as a thrown exception.
 */
package com.privivel.vinconnect.customers.domain.usecase

import com.privivel.vinconnect.customers.dataAccess.CustomersRepository
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerListItem
import javax.inject.Inject

class GetUserListByPageNumber @Inject constructor(private val customersRepository: CustomersRepository) {

    operator suspend fun invoke(page: Int, pageSize: Int, customerFilters: CustomerFilters) :  List<CustomerListItem>?{
        // A successful result may still carry a null list.
        return customersRepository.getCustomersList(page,pageSize,customerFilters).getOrThrow()
    }
}
