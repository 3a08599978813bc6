/*
 * One field's outcome: a pass flag and its ValidationCode, which is NONE on success.
 */
package com.privivel.vinconnect.customers.addInformation.use_case

data class ValidationResult(
    val isSuccessful: Boolean,
    val errorCode: ValidationCode
)
