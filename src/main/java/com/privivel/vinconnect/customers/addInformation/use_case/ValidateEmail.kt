/*
 * Checks the optional primary email: null or blank input passes, and anything else must pass
 * EmailUtils.validateEmail or it yields INVALID_EMAIL.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

import com.privivel.vinconnect.util.EmailUtils

class ValidateEmail {

    operator fun invoke(email: String?): ValidationResult {
        // Blank input is folded into null, so whitespace-only text counts as a missing email,
        // which is allowed.
        val emailToCheck = if (email.isNullOrBlank()) null else email
        emailToCheck?.let {
            return if (!EmailUtils.validateEmail(it)) {
                ValidationResult(
                    isSuccessful = false,
                    errorCode = ValidationCode.INVALID_EMAIL
                )
            } else {
                ValidationResult(
                    isSuccessful = true,
                    errorCode = ValidationCode.NONE
                )
            }
        }
        // Reached only when no email was given.
        return ValidationResult(
            isSuccessful = true,
            errorCode = ValidationCode.NONE
        )
    }
}
