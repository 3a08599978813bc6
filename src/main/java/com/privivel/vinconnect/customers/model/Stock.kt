/*
 * Gson data holder pairing a stock number with its URL.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

data class Stock(
    @Expose
    val number: String,

    @Expose
    val url: String
)
