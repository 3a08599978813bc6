/*
 * One page of leads with its paging details, where every field is nullable.
 */
package com.privivel.vinconnect.leads.domain.model

data class GetLeadCollection(
    val count: Int?,
    val currentPage: Int?,
    val limit: Int?,
    val totalPageCount: Int?,
    val hasNext: Boolean?,
    val items: List<Lead>?
)
