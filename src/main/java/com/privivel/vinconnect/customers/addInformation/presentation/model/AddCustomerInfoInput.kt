/*
 * Holds the add-customer form values; because every field has a default, a no-argument instance
 * represents a blank form.
 */
package com.privivel.vinconnect.customers.addInformation.presentation.model

/**
 * First and last names are non-null and default to empty strings, while other fields use null for
 * absent.
 */
data class AddCustomerInfoInput(

    val firstName: String = "",
    val middleName: String? = null,
    val lastName: String = "",
    val suffix: String? = null,
    val companyName: String? = null,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val mobile: String? = null,
    val homePhone: String? = null,
    val workPhone: String? = null,
    val email: String? = null,
    val alternativeEmail: String? = null,
)
