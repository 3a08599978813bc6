package com.privivel.vinconnect.util

import android.telephony.PhoneNumberUtils

object PhoneUtils {

    /**
     * Ten digits grouped 3-3-4, with optional parentheses round the first group and an optional
     * space, dot or dash between groups, e.g. "(123) 456-7890".
     */
    private const val PHONE_REGEX_PATTERN = "^\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$"

    fun validatePhone(phone: String): Boolean {
        val phoneRegex = Regex(PHONE_REGEX_PATTERN)
        return phone.matches(phoneRegex)
    }

    fun stripSeparatorsIfNumberPresent(phoneNumber: String?): String? {
        // Null and empty input are returned unchanged.
        if (phoneNumber == null || phoneNumber.isEmpty()) return phoneNumber

        val builder = StringBuilder(phoneNumber.length)
        var foundNumber = false
        for (c in phoneNumber) {
            // Try to find a decimal digit, if it exists then we will try to strip the separators
            val digit: Int = Character.digit(c, 10) // -1 if not numeric
            if (digit != -1) {
                foundNumber = true
                // Appending the digit's value writes any Unicode decimal digit as an ASCII digit.
                builder.append(digit)
            } else if (PhoneNumberUtils.isNonSeparator(c)) {
                foundNumber = true
                builder.append(c)
            } // Strip out the rest
        }

        // If we found digits, return the stripped version, otherwise return original
        return if (foundNumber) {
            builder.toString()
        } else phoneNumber
    }
}
