/*
 * Gson model of an offered phone number and its PhoneType; the JSON may omit either field.
 */
package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AvailableNumber(
    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String?,
    @SerializedName("type")
    @Expose
    val type: PhoneType?,
)
