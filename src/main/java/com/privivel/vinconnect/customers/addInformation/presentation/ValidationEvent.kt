/*
 * Validation outcome: a Customer on success, or a list of integer messages on failure.
 */
package com.privivel.vinconnect.customers.addInformation.presentation

import com.privivel.vinconnect.customers.domain.model.Customer

sealed interface ValidationEvent {
    data class Success(val customer: Customer) : ValidationEvent
    data class Error(val messages: List<Int>) : ValidationEvent
}
