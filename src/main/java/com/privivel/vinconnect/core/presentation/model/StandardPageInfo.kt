/*
 * Holds one page of a paged result: counts, position, an optional item list, and a nullable
 * hasNext that defaults to false. PAGE_SIZE is a shared constant of 15.
 */
package com.privivel.vinconnect.core.presentation.model

data class StandardPageInfo<T>(
    val count: Int?,
    val currentPage: Int?,
    val limit: Int?,
    val totalPageCount: Int?,
    val hasNext: Boolean? = false,
    val items: List<T>? = null,
) {
    companion object {
        const val PAGE_SIZE = 15
    }
}
