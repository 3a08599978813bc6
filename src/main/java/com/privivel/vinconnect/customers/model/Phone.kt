/*
 * Holds one phone entry with nullable type, value, extension and preferred flag, each from the
 * JSON key of the same name.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("type")       @Expose val type: String?,
    @SerializedName("value")      @Expose val value: String?,
    @SerializedName("extension")  @Expose val extension: String?,
    @SerializedName("isPreferred")@Expose val isPreferred: Boolean?
)
