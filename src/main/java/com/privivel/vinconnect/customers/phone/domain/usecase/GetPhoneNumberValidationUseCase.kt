/*
 * Validates a batch of phone numbers by joining the list into one comma-separated string, passing
 * it to the repository and returning the repository's Result unchanged.
 */
package com.privivel.vinconnect.customers.phone.domain.usecase

import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository
import com.privivel.vinconnect.customers.phone.domain.model.PhoneValidationData
import javax.inject.Inject

class GetPhoneNumberValidationUseCase @Inject constructor(
    private val phoneNumberValidationRepository: PhoneNumberValidationRepository,
) {
    suspend operator fun invoke(
        phoneNumbers: List<String>,
    ): Result<List<PhoneValidationData>> {
        // For example, ["5551234", "5559876"] becomes "5551234,5559876".
        val joinedPhoneNumber: String = phoneNumbers.joinToString(",")
        return phoneNumberValidationRepository.getPhoneNumberValidation(joinedPhoneNumber)
    }
}
