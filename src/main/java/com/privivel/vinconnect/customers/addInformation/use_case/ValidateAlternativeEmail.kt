/*
 * Checks the optional alternative email: null or blank input passes, and anything else must pass
 * EmailUtils.validateEmail or it yields INVALID_ALT_EMAIL.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

import com.privivel.vinconnect.util.EmailUtils

class ValidateAlternativeEmail {

    operator fun invoke(altEmail: String?): ValidationResult {
        // Blank input is folded into null, so whitespace-only text such as "  " counts as no email
        // rather than a malformed one.
        val emailToCheck = if (altEmail.isNullOrBlank()) null else altEmail
        emailToCheck?.let {
            return if (!EmailUtils.validateEmail(it)) {
                ValidationResult(
                    isSuccessful = false,
                    errorCode = ValidationCode.INVALID_ALT_EMAIL
                )
            } else {
                ValidationResult(
                    isSuccessful = true,
                    errorCode = ValidationCode.NONE
                )
            }
        }
        // Reached only when no alternative email was given.
        return ValidationResult(
            isSuccessful = true,
            errorCode = ValidationCode.NONE
        )
    }
}
