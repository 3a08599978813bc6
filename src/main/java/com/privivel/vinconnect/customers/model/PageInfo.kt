/*
 * Paging counts read from JSON keys equal to the property names.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

data class PageInfo(
    @Expose val pageIndex: Int,
    @Expose val pageSize: Int,
    @Expose val totalCount: Int
)
