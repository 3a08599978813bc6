/*
 * Fetches a customer's phone number consent by passing dealer, customer, subscription type and
 * number to the validation repository and returning its Result. Subscription type defaults to SMS,
 * but since it precedes phoneNumber, callers omitting it must pass phoneNumber by name.
 */
package com.privivel.vinconnect.text.domain

import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository
import com.privivel.vinconnect.customers.phone.domain.model.PhoneNumberConsent

import javax.inject.Inject

class GetPhoneNumberConsentUseCase @Inject constructor(
    private val phoneNumberValidationRepository: PhoneNumberValidationRepository
) {
    // Use case operator
    suspend operator fun invoke(
        dealerId: Long,
        customerId: Long,
        subscriptionType: String = "SMS",
        phoneNumber: String
    ): Result<PhoneNumberConsent> = phoneNumberValidationRepository.getPhoneNumberConsent(
        dealerId,
        customerId,
        subscriptionType,
        phoneNumber
    )


}
