/*
 * Request body for creating a lead; with no SerializedName, the JSON keys are the property names.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * No field has a default, so callers must pass every one, though each may be null.
 */
@Serializable
data class CreateLeadRequest(
    @Expose
    val buyerId: Long?,

    @Expose
    val coBuyerId: Long?,

    @Expose
    val isHot: Boolean?,

    @Expose
    val leadSource: Long?,

    @Expose
    val leadType: String?
)
