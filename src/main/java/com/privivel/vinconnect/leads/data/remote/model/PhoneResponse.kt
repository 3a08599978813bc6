/*
 * Holds one phone entry's extension, preferred flag, type and value, all nullable and defaulting
 * to null, so absent keys decode as null.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class PhoneResponse(
    @Expose val extension: String? = null,
    @Expose val isPreferred: Boolean? = null,
    @Expose val type: String? = null,
    @Expose val value: String? = null,
)
