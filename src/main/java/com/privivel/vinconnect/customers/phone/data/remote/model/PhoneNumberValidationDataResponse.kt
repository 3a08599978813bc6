/*
 * Holds one phone validation result as Gson reads it from JSON; canText and validationEventResults
 * are declared non-null.
 */
package com.privivel.vinconnect.customers.phone.data.remote.model

import com.google.gson.annotations.Expose

data class PhoneNumberValidationDataResponse(
    @Expose
    val canText: Boolean,
    @Expose
    val phoneNumber: String?,
    @Expose
    val phoneNumberType: String?,
    @Expose
    val validatedDate: String?,
    @Expose
    val validationEventResults: List<ValidationEventResultsResponse>,
    @Expose
    val validationMessage: String?
)
