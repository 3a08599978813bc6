/*
 * Builds a customer record from one comma-separated line by reading eight columns purely by
 * position. The columns are name, company, address, home, work and cell phone, then primary and
 * secondary email.
 */
package com.privivel.vinconnect.customers.model

import com.privivel.vinconnect.core.extensions.getElement

data class CSVCustomer(val name: String,
                       val companyName: String,
                       val address: String,
                       val home: String,
                       val work: String,
                       val cell: String,
                       val primaryEmail: String,
                       val secondaryEmail: String) {

    companion object {
        fun getCustomer(csv: String): CSVCustomer {
            // Splitting happens at every comma, so a value that itself contains a comma spans two
            // columns and shifts each later field by one.
            val components = csv.split(",")
            // Any null from getElement becomes an empty string, so every field is non-null.
            // Columns past the eighth are ignored.
            return CSVCustomer(components.getElement(0) ?: "",
                               components.getElement(1) ?: "",
                               components.getElement(2) ?: "",
                               components.getElement(3) ?: "",
                               components.getElement(4) ?: "",
                               components.getElement(5) ?: "",
                               components.getElement(6) ?: "",
                               components.getElement(7) ?: "")
        }
    }
}
