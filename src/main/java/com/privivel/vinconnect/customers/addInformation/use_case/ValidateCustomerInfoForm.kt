/*
 * Runs each field validator on the add-customer-info input and folds the per-field results into
 * one CompleteValidationResult. Every validator runs and none stops the others, so one call
 * reports all failing fields at once, in the fixed order first name, last name, suffix, zip code,
 * email, alternative email, mobile, home, work. Each failure is turned into the string resource id
 * of its ValidationCode, so the caller gets message ids rather than enum values.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

import com.privivel.vinconnect.customers.addInformation.presentation.model.AddCustomerInfoInput

import javax.inject.Inject

class ValidateCustomerInfoForm @Inject constructor(
    private val validateFirstName: ValidateFirstName,
    private val validateLastName: ValidateLastName,
    private val validateSuffix: ValidateSuffix,
    private val validateZipCode: ValidateZipCode,
    private val validateEmail: ValidateEmail,
    private val validateAlternativeEmail: ValidateAlternativeEmail,
    private val validateMobilePhone: ValidateMobilePhone,
    private val validateHomePhone: ValidateHomePhone,
    private val validateWorkPhone: ValidateWorkPhone
) {
    operator fun invoke(input: AddCustomerInfoInput): CompleteValidationResult {
        val results = mutableListOf<ValidationResult>()
        results.add(validateFirstName(input.firstName))
        results.add(validateLastName(input.lastName))
        results.add(validateSuffix(input.suffix))
        results.add(validateZipCode(input.zipCode))
        results.add(validateEmail(input.email))
        results.add(validateAlternativeEmail(input.alternativeEmail))
        results.add(validateMobilePhone(input.mobile))
        results.add(validateHomePhone(input.homePhone))
        results.add(validateWorkPhone(input.workPhone))

        // Only failures are kept, so the -1 carried by NONE never enters errorCodes.
        val errors = results.filter { !it.isSuccessful }

        // Example: an empty first name and a zip code of "123" give errorCodes
        // [first_name_required, zipcode_entry_restrictions] in that order, because "123" is all
        // digits but neither 5 long nor empty.
        return if (errors.isNotEmpty()) {
            CompleteValidationResult(
                isSuccessful = false,
                errorCodes = errors.map { it.errorCode.messageRes }
            )
        } else {
            CompleteValidationResult(isSuccessful = true, emptyList())
        }
    }
}
