/*
 * Checks an optional zip code: null passes, otherwise it must be all digits and either exactly
 * LENGTH long or empty, or it yields ZIPCODE_ENTRY.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

class ValidateZipCode {

    companion object {
        private const val LENGTH = 5
    }

    operator fun invoke(suffix: String?): ValidationResult {
        suffix?.let {
            if (!it.isPostalCode()) {
                return ValidationResult(
                    isSuccessful = false,
                    errorCode = ValidationCode.ZIPCODE_ENTRY
                )
            }
        }
        return ValidationResult(isSuccessful = true, errorCode = ValidationCode.NONE)
    }

    private fun String.isPostalCode(): Boolean {
        for (c in this) {
            if (!c.isDigit()) {
                return false
            }
        }
        // The empty case lets a cleared field through; for example "02134" passes, while "1234"
        // and "123456" fail on length.
        return this.length == LENGTH || this.isEmpty()
    }

}
