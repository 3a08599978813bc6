/*
 * Holds a list of customer list items together with one timestamp.
 */
package com.privivel.vinconnect.customers.salesassignments

import com.privivel.vinconnect.customers.model.CustomerListItem
import java.util.Date

/**
 * Both properties are read-only and are set only at construction.
 */
class CustomerNetworkContext(
    val cacheTime: Date,
    val cachedResponse: List<CustomerListItem>,
)
