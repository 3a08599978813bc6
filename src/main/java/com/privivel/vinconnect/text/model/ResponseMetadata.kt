package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * General metadata that can be retrieved with a response
 */
data class ResponseMetadata (
        @Expose
        @SerializedName("lastContactedNumber")
        val lastContactedNumber: String?,

        @Expose
        @SerializedName("next_Cursor")
        val nextCursor: String?,

        @Expose
        @SerializedName("success")
        val success: Boolean?,

        @Expose
        @SerializedName("error")
        val error: String?,

        @Expose
        @SerializedName("availableToNumbers")
        val availableNumbers: Array<AvailableNumber>?
)
