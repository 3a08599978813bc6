/*
 * Collects search terms and paging for Gson serialization. dealerId is not exposed and only feeds
 * the term with facet 122.
 */
package com.privivel.vinconnect.inventory.model

import com.google.gson.annotations.Expose

class InventoryFuzzyFilter {

    private var dealerId: Long = 0


    @Expose
    var filters: Terms = Terms()

    @Expose
    val pagingInfo: FuzzyPageInfo = FuzzyPageInfo()

    /**
     * Property initializers skip the setter, so pagingInfo keeps its own defaults until pageNumber
     * or limit is assigned.
     */
    var pageNumber: Int = 1
        set(value) {
            pagingInfo.pageNumber = value
            field = value
        }

    var limit: Int = 40
        set(value) {
            pagingInfo.pageSize = value
            field = value
        }

    fun getDealerId(): Long {
        return dealerId
    }

    /**
     * Updates only existing facet 122 terms and never adds one. clearTerms rebuilds the list with
     * that term from the stored id.
     */
    fun setDealerId(dealerId: Long) {
        this.dealerId = dealerId
        this.filters.terms.forEach {

            // facet 122 carries the dealer id
            if (it.facetId == 122) {
                it.name = dealerId.toString()
            }
        }
    }

    fun addTerm(term: String) {
        this.filters.terms.add(FuzzyTerm(term))
    }

    fun clearTerms() {
        this.filters.terms = mutableListOf(FuzzyTerm(dealerId.toString(), 122))
    }
}
