/*
 * Gson model for one customer record: three numeric identifiers plus nested personal, name,
 * company and contact sections.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null rather than
 * failing the decode.
 */
data class CustomerJson(

    @Expose
    @SerializedName("dealerId")
    val dealerId: Long?,

    @Expose
    @SerializedName("globalCustomerId")
    val globalCustomerId: Long?,

    @Expose
    @SerializedName("commonConsumerId")
    val commonConsumerId: Long?,

    @Expose
    @SerializedName("personalInformation")
    val personalInformation: PersonalInformation?,

    @Expose
    @SerializedName("name")
    val name: Name?,

    @Expose
    @SerializedName("company")
    val company: Company?,

    @Expose
    @SerializedName("contact")
    val contact: Contact?
)
