/*
 * Carries one phone validation result from the repository; only canText has a default, and the
 * event result list cannot be null.
 */
package com.privivel.vinconnect.customers.phone.domain.model

import com.privivel.vinconnect.customers.phone.data.remote.model.ValidationEventResultsResponse

data class PhoneValidationData(
    val canText: Boolean = false,
    val phoneNumber: String?,
    val phoneNumberType: String?,
    val validatedDate: String?,
    val validationEventResult: List<ValidationEventResultsResponse>,
    val validationMessage: String?
)
