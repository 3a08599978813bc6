/*
 * String helpers for cleaning input, formatting phone numbers and zip codes, and parsing numbers
 * and timestamps. The phone and display-date helpers return null on bad input, while
 * formatDateString and toUTCDate let parse errors propagate.
 */
package com.privivel.vinconnect.util

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import com.privivel.vinconnect.util.DateUtils.formatAge
import com.privivel.vinconnect.util.DateUtils.utcToLocalLead
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.removeSpaces(): String {
    // Only plain spaces are removed; trim then strips any other leading or trailing whitespace,
    // such as tabs.
    return replace(" ", "").trim()
}

fun String.formatPhoneNumber(): String? {
    return try {
        if (TextUtils.isEmpty(this)) {
            // Sends empty input to the catch, so it returns null.
            throw Exception()
        }
        PhoneNumberUtils.formatNumber(this, Locale.US.country)
    } catch (e: Exception) {
        null
    }
}

fun String.toUtcDate(): String? {
    return try {
        formatDateString()?.let {
            utcToLocalLead(it).formatAge()
        }
    } catch (ex: Exception) {
        null
    }
}

fun String.toUTCDate(): Date? {
   return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.parse(this)
}

fun String.formatForZipCode(characterLimit: Int = 5): String {
    // With the default limit, a nine-digit zip becomes its first five digits; shorter strings come
    // back unchanged.
    return take(characterLimit)
}

fun String.formatDateString(): Date? {
    return SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss",
        Locale.getDefault()
    ).parse(this)
}

fun String.formatDateWithTimeZoneString(): Date? {
    val parser = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        Locale.getDefault()
    )
    return try {
        // Input lacking milliseconds or an offset fails this pattern and is retried as a plain
        // local timestamp.
        parser.parse(this)
    } catch (e: Exception) {
        this.formatDateString()
    }
}

fun String.convertFormattedNumberToDouble(): Double? {
    // Strips thousands separators: "1,234.5" gives 1234.5, and "abc" gives null.
    return this.replace(",", "").toDoubleOrNull()
}

fun String.toCapitalized() =
    lowercase().replaceFirstChar { firstChar -> if (firstChar.isLowerCase()) firstChar.titlecase() else "$firstChar" }

fun String?.orEmptyIfNull(): String {
    return this ?: ""
}
