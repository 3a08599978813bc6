/*
 * Holds the parts of a person's name from a remote response.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * Each part defaults to null, so kotlinx.serialization leaves a missing key unset.
 */
@Serializable
data class NameResponse(
    @Expose val first: String? = null,
    @Expose val last: String? = null,
    @Expose val middle: String? = null,
    @Expose val suffix: String? = null,
    @Expose val title: String? = null,
)
