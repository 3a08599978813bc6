/*
 * Sends an edited customer list item to the network repository and reduces the reply to a Result
 * with no payload.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.CustomerListItem

import javax.inject.Inject

class UpdateCustomer @Inject constructor(
    private var repository: NetworkRepository
) {
    suspend operator fun invoke(customer: CustomerListItem): Result<Unit> {
        val status = repository.updateCustomerAsync(customer)
        return if (status.isSuccess) {
            Result.success(Unit)
        } else {
            // Uses the repository's own error message when it has one, otherwise a generic text.
            Result.failure(Exception(status.errorMessage ?: "Failed to update customer"))
        }
    }
}
