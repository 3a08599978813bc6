package com.privivel.vinconnect.customers.matches.presentation

/**
 * Serves both as an argument key and as a saved-state key.
 */
const val KEY_CUSTOMER_ITEM = "customer_item"

const val KEY_CUSTOMER_FILTER = "key:customer_filter"

internal const val MATCH_PERCENT = .5
