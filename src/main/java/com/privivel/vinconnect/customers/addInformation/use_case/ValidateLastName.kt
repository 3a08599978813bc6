/*
 * Requires a non-empty last name; the check is isEmpty, not isBlank, so a name of only spaces
 * passes.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

class ValidateLastName {

    operator fun invoke(name: String): ValidationResult {
        return if (name.isEmpty()) {
            ValidationResult(
                isSuccessful = false,
                errorCode = ValidationCode.EMPTY_LAST_NAME
            )
        } else {
            return ValidationResult(
                isSuccessful = true,
                errorCode = ValidationCode.NONE
            )
        }
    }
}
