/*
 * Holds shopping-state flags and a confidence string. Gson maps them by their property names,
 * since no SerializedName is given.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

data class BuyingSignals(
    @field:Expose
	val activelyShopping: Boolean,
    @field:Expose
	val browsing: Boolean,
    @field:Expose
	val confidence: String,
    @field:Expose
	val notInMarket: Boolean,
    @field:Expose
	val notShopping: Boolean,
    @field:Expose
	val readyToBuy: Boolean
)
