package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One association (type and id) a sent text is filed under: dealer, user, customer and lead.
 */
class CustomerAssociation(
        @Expose
        @SerializedName("Type")
        val type: String,

        @Expose
        @SerializedName("Value")
        val value: String
)
