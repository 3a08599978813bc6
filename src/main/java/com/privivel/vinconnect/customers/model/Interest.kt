/*
 * Holds one Gson-mapped interest entry: its value and cadsValue, confidence, min-to-max range,
 * sort order, type and highlight flag.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

data class Interest(
        @Expose val cadsValue: String,
        @Expose val confidence: String,
        @Expose val max: Int,
        @Expose val min: Int,
        @Expose val sortOrder: Int,
        @Expose val type: String,
        @Expose val value: String,
        @Expose val isHighlighted: Boolean
)
