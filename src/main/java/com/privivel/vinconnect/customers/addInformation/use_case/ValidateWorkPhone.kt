/*
 * Checks the optional work phone: null or blank input passes, and anything else must pass
 * PhoneUtils.validatePhone or it yields INVALID_WORK_PHONE.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

import com.privivel.vinconnect.util.PhoneUtils

class ValidateWorkPhone {

    operator fun invoke(workPhone: String?): ValidationResult {
        // Blank input is folded into null, so whitespace-only text such as "   " is treated as no
        // number rather than a malformed one.
        val phoneToCheck = if (workPhone.isNullOrBlank()) null else workPhone

        phoneToCheck?.let {
            return if (!PhoneUtils.validatePhone(phone = it)) {
                ValidationResult(
                    isSuccessful = false,
                    errorCode = ValidationCode.INVALID_WORK_PHONE
                )
            } else {
                ValidationResult(
                    isSuccessful = true,
                    errorCode = ValidationCode.NONE
                )
            }
        }
        // Reached only when no work phone was given.
        return ValidationResult(
            isSuccessful = true,
            errorCode = ValidationCode.NONE
        )
    }
}
