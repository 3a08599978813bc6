/*
 * Object that holds one compile-time integer constant, POSTAL_CODE, set to 5.
 */
package com.privivel.vinconnect.customers.info.data

object CustomerInformationDefaults {
    const val POSTAL_CODE = 5
}
