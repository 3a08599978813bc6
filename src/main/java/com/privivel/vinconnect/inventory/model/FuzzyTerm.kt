/*
 * Holds a Gson-exposed name with an optional facet id, which defaults to null.
 */
package com.privivel.vinconnect.inventory.model

import com.google.gson.annotations.Expose

data class FuzzyTerm(
    @Expose var name: String,
    @Expose val facetId: Int? = null,
)
