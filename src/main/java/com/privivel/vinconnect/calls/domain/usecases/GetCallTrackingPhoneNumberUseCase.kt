/*
 * Loads a customer's contact information and keeps the agent numbers that are not blank. It then
 * reads the user credentials to check whether the dealer's call tracking provider name equals
 * VIN_SOLUTIONS_NAME. It returns a list holding at most the single highest-priority number. A
 * failure from either call is returned as a failure with the same exception, and a missing agent
 * list gives an empty success.
 */
package com.privivel.vinconnect.calls.domain.usecases

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.calls.data.CallRepository
import com.privivel.vinconnect.calls.domain.CallTrackingSortPriorityHelper
import com.privivel.vinconnect.calls.domain.model.CallTrackingProvider
import com.privivel.vinconnect.calls.domain.model.UserConfiguredPhoneNumber

import javax.inject.Inject

class GetCallTrackingPhoneNumberUseCase @Inject constructor(
    private val repository: CallRepository,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
) {

    /**
     * Credentials are fetched only after the contact lookup succeeds with a non-null agent list,
     * since a null list exits early through return@fold.
     */
    suspend operator fun invoke(customerId: Long): Result<List<UserConfiguredPhoneNumber>> =
        repository.getContactInformation(customerId).fold(
            onFailure = { Result.failure(it) },
            onSuccess = { contactInformation ->
                val cleaned = (contactInformation.agentPhoneNumbers ?: return@fold Result.success(emptyList()))
                    .filter { first ->
                        !first.number.isNullOrBlank()
                    }
                getUserCredentialsUseCase()
                    .fold(
                        onFailure = { Result.failure(it) },
                        onSuccess = { userCredentials ->
                            val isVctCustomer = userCredentials.currentDealerContext?.legacyUserAuth?.dealerCallTrackingSettings?.providerName ==
                                CallTrackingProvider.VIN_SOLUTIONS_NAME
                            val highestPriorityPhoneNumber = CallTrackingSortPriorityHelper()
                                .determineHighestPriorityPhoneNumber(cleaned, isVctCustomer)
                            if (highestPriorityPhoneNumber == null) {
                                // This is reached when no non-blank number remains, or when only
                                // VCT entries remain and the dealer is not a VCT customer.
                                return@fold Result.success(emptyList())
                            } else {
                                return@fold Result.success(listOf(highestPriorityPhoneNumber))
                            }
                        },
                    )
            },
        )
}
