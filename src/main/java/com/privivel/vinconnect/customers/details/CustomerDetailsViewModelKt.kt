/*
 * Shared constants: a lead page limit of 15 and the sort key "date".
 */
@file:JvmName("CustomerDetailsViewModelKt")

package com.privivel.vinconnect.customers.details

const val LEAD_DEFAULT_LIMIT_PAGE = 15L

const val LEAD_DEFAULT_SORTED_BY = "date"
