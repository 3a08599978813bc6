/*
 * Validates phone numbers for one dealer through the repository's Twilio call, packing the dealer
 * id and the number list into one request and returning the repository's Result as is.
 */
package com.privivel.vinconnect.customers.phone.domain.usecase

import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneValidationDataRequest
import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository
import com.privivel.vinconnect.customers.phone.domain.model.PhoneValidationData
import javax.inject.Inject

class GetPhoneValidationWithTwilioUseCase @Inject constructor(
    private val phoneNumberValidationRepository: PhoneNumberValidationRepository,
) {
    suspend operator fun invoke(
        dealerId: String,
        phoneNumbers: List<String>,
    ): Result<List<PhoneValidationData>> {
        // The numbers are sent here as a list, not joined into a single string.
        val request: PhoneValidationDataRequest = PhoneValidationDataRequest(dealerId, phoneNumbers)
        return phoneNumberValidationRepository.getPhoneNumberValidationWithTwilio(request)
    }
}
