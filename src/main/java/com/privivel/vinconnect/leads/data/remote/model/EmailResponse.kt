/*
 * Holds one email entry decoded from a remote response; every field is optional and defaults to
 * null.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class EmailResponse(
    @Expose
    val isPreferred: Boolean? = null,
    @Expose
    val type: String? = null,
    @Expose
    val value: String? = null
)
