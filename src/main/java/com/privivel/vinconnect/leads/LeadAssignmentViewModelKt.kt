/*
 * Default page size and sort key used when requesting leads.
 */
package com.privivel.vinconnect.leads

const val LEAD_DEFAULT_LIMIT_PAGE = 15L
const val LEAD_DEFAULT_SORTED_BY = "date"
