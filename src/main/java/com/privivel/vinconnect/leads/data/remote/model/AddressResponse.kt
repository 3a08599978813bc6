/*
 * Postal address from the lead API, with an address type and a preferred flag. Every field
 * defaults to null, so kotlinx serialization accepts JSON that lacks any key.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class AddressResponse(
    @Expose
    val type: String? = null,
    @Expose
    val street1: String? = null,
    @Expose
    val street2: String? = null,
    @Expose
    val city: String? = null,
    @Expose
    val stateOrProvince: String? = null,
    @Expose
    val postalCode: String? = null,
    @Expose
    val countyOrRegion: String? = null,
    @Expose
    val country: String? = null,
    @Expose
    val isPreferred: Boolean? = null
)
