/*
 * Wraps the consent status string that Gson reads from the JSON key "status".
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NumberConsentResponse (
    @Expose
    @SerializedName("status")
    val numberConsentStatus: String? = null
)
