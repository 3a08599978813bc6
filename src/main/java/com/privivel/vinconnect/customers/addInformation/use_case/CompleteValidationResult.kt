/*
 * Whole-form validation outcome: a pass flag plus the string resource ids of all failed fields.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

data class CompleteValidationResult (
    val isSuccessful: Boolean,
    val errorCodes: List<Int>
)
