/*
 * Gson model for one email entry, with its type, its value and a preferred flag; each is nullable.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Email(

    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("value")
    val value: String?,

    @Expose
    @SerializedName("isPreferred")
    val isPreferred: Boolean?
)
