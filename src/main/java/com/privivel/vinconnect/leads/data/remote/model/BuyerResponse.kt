/*
 * Holds one buyer record read from JSON, nesting the company, contact, name and
 * personal-information objects in their own response types.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BuyerResponse(
    @Expose
    val commonConsumerId: String? = null,

    @SerializedName("company")
    @Expose
    val companyResponse: CompanyResponse? = null,

    @SerializedName("contact")
    @Expose
    val contactResponse: ContactResponse? = null,

    @Expose
    val dealerId: Long? = null,

    @Expose
    val globalCustomerId: Long? = null,

    @SerializedName("name") //JSON key name for marshalling/unmarshalling is "name"
    @Expose // for GSON
    val nameResponse: NameResponse? = null,

    @SerializedName("personalInformation")
    @Expose
    val personalInformationResponse: PersonalInformationResponse? = null
)
