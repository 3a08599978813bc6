/*
 * Checks the optional mobile phone: null or blank input passes, and anything else must pass
 * PhoneUtils.validatePhone or it yields INVALID_MOBILE_PHONE.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

import com.privivel.vinconnect.util.PhoneUtils

class ValidateMobilePhone {

    operator fun invoke(mobilePhone: String?): ValidationResult {
        // Blank input is folded into null, so whitespace-only text such as "   " is treated as no
        // number rather than a malformed one.
        val phoneToCheck = if (mobilePhone.isNullOrBlank()) null else mobilePhone

        phoneToCheck?.let {
            return if (!PhoneUtils.validatePhone(phone = it)) {
                ValidationResult(
                    isSuccessful = false,
                    errorCode = ValidationCode.INVALID_MOBILE_PHONE
                )
            } else {
                ValidationResult(
                    isSuccessful = true,
                    errorCode = ValidationCode.NONE
                )
            }
        }
        // Reached only when no mobile phone was given.
        return ValidationResult(
            isSuccessful = true,
            errorCode = ValidationCode.NONE
        )
    }
}
