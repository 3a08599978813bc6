/*
 * Declares a file-private lead identifier default of zero.
 */
package com.privivel.vinconnect.customers.details

private const val DEFAULT_LEAD_ID = 0L
