/*
 * Converts a remote lead-collection response into the domain GetLeadCollection. The paging fields
 * are copied unchanged, each item is mapped with toLead, and a null item list stays null.
 */
package com.privivel.vinconnect.leads.domain

import com.privivel.vinconnect.leads.data.remote.GetLeadCollectionResponse
import com.privivel.vinconnect.leads.data.remote.mapper.toLead
import com.privivel.vinconnect.leads.domain.model.GetLeadCollection

fun GetLeadCollectionResponse.toGetLeadCollection(): GetLeadCollection {
    return GetLeadCollection(
        count = this.count,
        currentPage = this.currentPage,
        limit = this.limit,
        totalPageCount = this.totalPageCount,
        hasNext = this.hasNext,
        items = this.items?.map { leadResponse -> leadResponse.toLead() }
    )
}
