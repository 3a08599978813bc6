/*
 * Holds nullable gender and marital status strings, mapped from the JSON keys gender and
 * maritalStatus.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersonalInformation(
    @SerializedName("gender")        @Expose val gender: String?,
    @SerializedName("maritalStatus") @Expose val maritalStatus: String?
)
