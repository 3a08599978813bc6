/*
 * Holds Gson-exposed paging values, defaulting to page 1 with 10 items.
 */
package com.privivel.vinconnect.inventory.model

import com.google.gson.annotations.Expose

data class FuzzyPageInfo(
    @field:Expose var pageNumber: Int = 1,
    @field:Expose var pageSize: Int = 10,
)
