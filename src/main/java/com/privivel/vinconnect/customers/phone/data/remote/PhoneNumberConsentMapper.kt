/*
 * Copies the consent status from a NumberConsentResponse into the domain PhoneNumberConsent and
 * keeps nothing else from the response.
 */
package com.privivel.vinconnect.customers.phone.data.remote

import com.privivel.vinconnect.customers.phone.domain.model.PhoneNumberConsent
import com.privivel.vinconnect.text.model.NumberConsentResponse

import javax.inject.Inject

class PhoneNumberConsentMapper @Inject constructor() {
    fun transformDataToDataResult(
        numberConsentResponse: NumberConsentResponse,
    ): PhoneNumberConsent {
        // The status value passes through unchanged.
        return PhoneNumberConsent(
            numberConsentResponse.numberConsentStatus,
        )
    }
}
