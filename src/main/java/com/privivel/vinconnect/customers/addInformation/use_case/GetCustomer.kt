/*
 * Fetches one customer record by id through the network repository and turns the repository status
 * into a Kotlin Result.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.CustomerRecord

import javax.inject.Inject

class GetCustomer @Inject constructor(
    private var repository: NetworkRepository
) {
    suspend operator fun invoke(customerId: Long): Result<CustomerRecord> {
        val status = repository.getCustomerAsync(customerId)
        // A successful status with a null response still fails, with the same message as a failed
        // status, so a caller can't tell the two cases apart.
        return if (status.isSuccess) {
            status.response
                ?.let { customer -> Result.success(customer) }
                ?: Result.failure(Exception("Failed to get customer by id: $customerId"))
        } else {
            Result.failure(Exception("Failed to get customer by id: $customerId"))
        }
    }
}
