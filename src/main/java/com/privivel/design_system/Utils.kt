package com.privivel.design_system

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import java.text.NumberFormat
import java.util.Locale

/** Formats the string as a US phone number, or returns null if it is empty or cannot be formatted */
fun String.formatPhoneNumber(): String? {
    return try {
        if (TextUtils.isEmpty(this)) {
            // Thrown only so that an empty string lands in the catch and returns null.
            throw Exception()
        }
        // The region is the ISO code "US", not a display name.
        PhoneNumberUtils.formatNumber(this, Locale.US.country)
    }
    catch(e:Exception) {
        null
    }

}

fun Float.toCurrencyFormat(locale: Locale = Locale.US): String? {
    return try {
        NumberFormat.getCurrencyInstance(locale).format(this)
    }
    catch(e: NumberFormatException) {
        null
    }
}

/** Return true or false if a string is alphanumeric */
fun String.isAlphaNumeric() = all { z -> z.isLetterOrDigit()}
