/*
 * Holds a Gson-exposed list of FuzzyTerm entries that starts with one default entry.
 */
package com.privivel.vinconnect.inventory.model

import com.google.gson.annotations.Expose

data class Terms(
        @Expose
        var terms: MutableList<FuzzyTerm> = mutableListOf(FuzzyTerm("1", 122))
)
