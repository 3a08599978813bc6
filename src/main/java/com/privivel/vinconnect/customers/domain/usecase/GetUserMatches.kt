/*
 * Use case that fetches the customers matching a request from the repository and unwraps the
 * Result, so a failure is thrown to the caller.
 */
package com.privivel.vinconnect.customers.domain.usecase

import com.privivel.vinconnect.customers.dataAccess.CustomersRepository
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.MatchRequest
import javax.inject.Inject

class GetUserMatches @Inject constructor(private val customersRepository: CustomersRepository) {

    operator suspend fun invoke(matchRequest: MatchRequest) :  List<CustomerListItem>?{
        // A successful result may still be null.
        return customersRepository.getCustomersMatches(matchRequest).getOrThrow()
    }
}
