/*
 * Holds a contact's address, email and phone lists parsed from JSON, annotated for both Gson and
 * kotlinx.serialization.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves its list null, not empty.
 */
@Serializable
data class ContactResponse(
    @SerializedName("addresses")
    @Expose
    val addresses: List<AddressResponse>? = null,
    @SerializedName("emails")
    @Expose
    val emails: List<EmailResponse>? = null,
    @SerializedName("phones")
    @Expose
    val phones: List<PhoneResponse>? = null
)
