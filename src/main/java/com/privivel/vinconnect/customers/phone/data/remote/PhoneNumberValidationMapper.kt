/*
 * Turns a list of phone validation responses into domain PhoneValidationData items, one for each
 * entry, in the same order.
 */
package com.privivel.vinconnect.customers.phone.data.remote

import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneNumberValidationDataResponse
import com.privivel.vinconnect.customers.phone.domain.model.PhoneValidationData

import javax.inject.Inject

class PhoneNumberValidationMapper @Inject constructor() {
    /**
     * validationEventResults is handed over as validationEventResult, so the same list of
     * ValidationEventResultsResponse items is passed without being converted.
     */
    fun transformDataToDataResult(
        phoneNumberValidationDataResponse: List<PhoneNumberValidationDataResponse>,
    ): List<PhoneValidationData> {
        // map keeps the size and order of the input, so an empty list gives an empty result.
        return phoneNumberValidationDataResponse.map { data ->
            PhoneValidationData(
                canText = data.canText,
                phoneNumber = data.phoneNumber,
                phoneNumberType = data.phoneNumberType,
                validatedDate = data.validatedDate,
                validationEventResult = data.validationEventResults,
                validationMessage = data.validationMessage
            )
        }
    }
}
