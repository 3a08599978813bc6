/*
 * Wraps only the numeric id of a contact referenced by a lead.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeadContact(
        @SerializedName("id")
        @Expose
        val id: Long?)
