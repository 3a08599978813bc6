package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

/**
 * Gson model of where the insight activity was gathered; carried along, not shown.
 */
data class ActivitySource(
    @field:Expose
	val name: String?
)
