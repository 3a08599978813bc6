/*
 * Declares the suspending data-access contract for phone number validation and consent lookups;
 * each call returns a Result, so callers must unwrap success or failure themselves.
 */
package com.privivel.vinconnect.customers.phone.dataAccess

import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneValidationDataRequest
import com.privivel.vinconnect.customers.phone.domain.model.PhoneNumberConsent
import com.privivel.vinconnect.customers.phone.domain.model.PhoneValidationData

interface PhoneNumberValidationRepository {
    /**
     * Takes the numbers as one String but returns a list of PhoneValidationData, so a single call
     * can yield several results.
     */
    suspend fun getPhoneNumberValidation(phoneNumbers: String): Result<List<PhoneValidationData>>
    suspend fun getPhoneNumberValidationWithTwilio(
        phoneValidationDataRequest: PhoneValidationDataRequest
    ): Result<List<PhoneValidationData>>
    /**
     * Fetches one PhoneNumberConsent for a channel value, scoped by dealer, customer and
     * subscription type.
     */
    suspend fun getPhoneNumberConsent(
        dealerId: Long,
        customerId: Long,
        subscriptionType: String,
        channelValue: String
    ): Result<PhoneNumberConsent>
}
