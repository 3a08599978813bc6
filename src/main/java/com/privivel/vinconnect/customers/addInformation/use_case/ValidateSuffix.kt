/*
 * Checks an optional name suffix: null passes, otherwise every character must be a letter or a
 * dot, and the length must not exceed MAX_LENGTH.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

class ValidateSuffix {

    companion object {
        private const val MAX_LENGTH = 10
    }

    operator fun invoke(suffix: String?): ValidationResult {
        suffix?.let {
            // Characters are checked before length, so "Jr3" gives SUFFIX_ENTRY, an 11-letter
            // suffix gives SUFFIX_SIZE, and a string that is too long and holds a digit reports
            // only SUFFIX_ENTRY.
            if (!it.isAlphabeticOrDot()) {
                return ValidationResult(
                    isSuccessful = false,
                    errorCode = ValidationCode.SUFFIX_ENTRY
                )
            }
            if (it.length > MAX_LENGTH) {
                return ValidationResult(
                    isSuccessful = false,
                    errorCode = ValidationCode.SUFFIX_SIZE
                )
            }
        }
        return ValidationResult(isSuccessful = true, errorCode = ValidationCode.NONE)
    }

    /**
     * An empty string has no characters and so passes; isLetter accepts any Unicode letter, not
     * only ASCII.
     */
    private fun String.isAlphabeticOrDot(): Boolean {
        for (c in this) {
            if (!c.isLetter() && c != '.') {
                return false
            }
        }
        return true
    }

}
