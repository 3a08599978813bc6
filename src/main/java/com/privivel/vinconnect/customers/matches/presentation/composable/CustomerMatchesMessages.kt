package com.privivel.vinconnect.customers.matches.presentation.composable

/**
 * Title of the dialog CustomerMatchesView shows when a customer action fails.
 */
const val CUSTOMER_GENERIC_ERROR_MESSAGE = "Something went wrong with this customer. Please try again."
