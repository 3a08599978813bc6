/*
 * Requires a non-empty first name; the check is isEmpty, not isBlank, so a name of only spaces
 * passes.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

class ValidateFirstName {

    operator fun invoke(name: String): ValidationResult {
        return if (name.isEmpty()) {
            ValidationResult(
                isSuccessful = false,
                errorCode = ValidationCode.EMPTY_FIRST_NAME
            )
        } else {
            return ValidationResult(
                isSuccessful = true,
                errorCode = ValidationCode.NONE
            )
        }
    }
}
