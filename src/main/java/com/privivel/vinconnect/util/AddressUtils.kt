/*
 * Joins optional address parts into one line: city, state and country follow a comma, the postal
 * code follows a space, and null or blank parts are skipped.
 */
package com.privivel.vinconnect.util

import kotlin.jvm.JvmStatic

object AddressUtils {

    @JvmStatic
    fun createAddress(
        streetAddress: String?,
        city: String?,
        state: String?,
        postalCode: String?,
        country: String?
    ): String {

        // Only a null street becomes empty; the other parts get a separator only when text already
        // precedes them. Street null, city "Austin", state "TX" and postal "78701" give "Austin,
        // TX 78701".
        var builtAddress = streetAddress ?: ""

        if (!city.isNullOrBlank()) {
            if (builtAddress.isNotEmpty()) {
                builtAddress += ", "
            }
            builtAddress += city
        }
        if (!state.isNullOrBlank()) {
            if (builtAddress.isNotEmpty()) {
                builtAddress += ", "
            }
            builtAddress += state
        }
        if (!postalCode.isNullOrBlank()) {
            if (builtAddress.isNotEmpty()) {
                builtAddress += " "
            }
            builtAddress += postalCode
        }
        if (!country.isNullOrBlank()) {
            if (builtAddress.isNotEmpty()) {
                builtAddress += ", "
            }
            builtAddress += country
        }
        return builtAddress
    }
}
