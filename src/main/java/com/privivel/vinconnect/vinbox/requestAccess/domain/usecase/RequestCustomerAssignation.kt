package com.privivel.vinconnect.vinbox.requestAccess.domain.usecase

import com.privivel.vinconnect.customers.dataAccess.CustomersRepository
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest

import javax.inject.Inject

/**
 * This use case is responsible for requesting an assignation of a particular customer.
 */
class RequestCustomerAssignation @Inject constructor(
    private val customersRepository: CustomersRepository
) {
    /**
     * Delegates straight to the repository, so the success string and any failure come back
     * unchanged inside the Result.
     */
    suspend operator fun invoke(
        userPermissionOverrideRequest: UserPermissionOverrideRequest
    ): Result<String> =
        customersRepository.requestCustomerAssignation(userPermissionOverrideRequest)
}
