package com.privivel.vinconnect.core.models

import com.google.gson.annotations.Expose

/**
 * Requested page of a list search.
 */
data class PageInfo(
    @Expose
    var pageSize: Int = 0,
    @Expose
    var pageNumber: Int = 0
)
