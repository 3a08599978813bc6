/*
 * Formats doubles as grouped amount strings in the default locale and checks typed amount text
 * against a two-digit decimal limit.
 */
package com.privivel.vinconnect.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

const val MAX_DECIMALS_ALLOWED = 2

/**
 * With a period decimal separator, 1234.0 becomes "1,234.00" and then "1,234", while 1234.5 stays
 * "1,234.50".
 */
fun Double.formatCurrencyWithoutDecimals(): String {
    val formatter = DecimalFormat.getNumberInstance(Locale.getDefault())
    if (formatter is DecimalFormat) {
        formatter.applyPattern("#,##0.00")
    }
    return formatter.format(this).replace(regex = Regex(pattern = "\\.00$"), replacement = "")
}

fun Double.formatAmountWithSeparators(): String {
    val formatter = DecimalFormat.getNumberInstance(Locale.getDefault())
    if (formatter is DecimalFormat) {
        formatter.applyPattern("#,###.##")
    }
    return formatter.format(this)
}

fun Double.formatNumberWithThousandsSeparator(): String {
    return NumberFormat.getNumberInstance(Locale.getDefault()).format(this)
}

/**
 * True only when the whole text is three or more digits, so "123" exceeds and "12" does not.
 */
fun CharSequence.hasMaxDecimalsExceeded(): Boolean {
    val numberRegEx = "^[0-9]{${MAX_DECIMALS_ALLOWED + 1},}$"
    return matches(Regex(numberRegEx))
}

fun CharSequence.getDecimalPart(): CharSequence? {
    val matchResult = Regex("\\.(\\d+)").find(this)
    return matchResult?.groupValues?.getOrNull(1)
}

fun CharSequence.isDecimalsAmountAllowed() = this.getDecimalPart()?.hasMaxDecimalsExceeded() != true

fun CharSequence.getFormattedCurrency(): CharSequence? {
    val doubleValue = this.toString().replace(",", "").toDoubleOrNull() ?: return null
    // Text ending in "." or with decimal part "0" is returned as typed, so "12." survives; empty
    // or non-numeric text already returned null.
    return if (this.last() == '.' || this.getDecimalPart()  == "0") {
        this
    } else {
        doubleValue.formatAmountWithSeparators()
    }
}
