/*
 * Carries only a status code; marked for both kotlinx serialization and Gson.
 */
package com.privivel.vinconnect.leads.data.remote

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class UpdateLeadResponse(
    @Expose val statusCode: Int,
)
