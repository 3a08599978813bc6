/*
 * Holds optional gender and marital status strings; kotlinx serialization fills absent keys with
 * the null defaults.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class PersonalInformationResponse(
    @Expose val gender: String? = null,
    @Expose val maritalStatus: String? = null,
)
