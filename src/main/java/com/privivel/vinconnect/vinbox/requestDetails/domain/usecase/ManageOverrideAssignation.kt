/*
 * Sends a permission-override request through the customers repository and hands back the result
 * of that call.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.usecase

import com.privivel.vinconnect.customers.dataAccess.CustomersRepository
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest
import com.privivel.vinconnect.vinbox.requestDetails.data.model.ManagerOverrideAssignationResponse
import javax.inject.Inject

class ManageOverrideAssignation @Inject constructor(
    private val customersRepository: CustomersRepository
) {
    /**
     * Returns the repository's Result as it is and forwards the request unchanged, so the caller
     * handles success and failure.
     */
    suspend operator fun invoke(
        userPermissionOverrideRequest: UserPermissionOverrideRequest
    ): Result<ManagerOverrideAssignationResponse> =
        customersRepository.manageOverrideAssignationProcess(
            userPermissionOverrideRequest
        )
}
