/*
 * Carries the contact id returned for a lead contact.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LeadContactResult(
    @Expose
    @SerializedName(value = "id")
    val contactId: Long? = null
)
