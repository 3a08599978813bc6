/*
 * Phone categories, each paired with the raw string value it stands for.
 */
package com.privivel.vinconnect.customers.model

enum class CRMPhoneType(val rawValue: String) {
    Home("Home"),
    Cell("Cell"),
    Work("Work"),
    Vct("Vct"),
    Fax("Fax"),
    Unknown("Unknown")
}
