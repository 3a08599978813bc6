/*
 * Models one customer phone number with its texting permission and validation details as data with
 * read-only properties.
 */
package com.privivel.vinconnect.customers.phone.domain.model

import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.customers.phone.data.remote.model.ValidationEventResultsResponse

/**
 * Only phoneNumber, phoneNumberType and isClickedFromPhoneNumber lack defaults, so every
 * construction must supply them; the rest start as null or false.
 */
data class CustomerPhoneNumber(
    val smsPreference: SmsPreferenceEnum? = null,
    val canText: Boolean = false,
    val phoneNumber: String?,
    val phoneNumberType: PhoneType?,
    val validatedDate: String? = null,
    val validatedPhoneType: String? = null,
    val validationEventResult: List<ValidationEventResultsResponse>? = null,
    val validationMessage: String? = null,
    val isClickedFromPhoneNumber: Boolean
)
