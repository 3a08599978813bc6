/*
 * Groups an activity source, buying-signal flags, interests, UTC timestamps kept as strings, and a
 * summary. Gson maps each exposed field by its own name.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

data class BuyingSignalsInsights(
    @field:Expose
	val activitySource: ActivitySource,
    @field:Expose
	val buyingSignals: BuyingSignals,
    @field:Expose
	val interests: List<Interest>,
    @field:Expose
	val lastActivityUtc: String,
    @field:Expose
	val lastModifiedUtc: String,
    @field:Expose
	val summary: String
)
