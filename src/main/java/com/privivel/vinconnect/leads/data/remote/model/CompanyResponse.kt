/*
 * Holds a buyer's company name, which stays null when the key is absent.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class CompanyResponse(
    @Expose
    val name: String? = null
)
