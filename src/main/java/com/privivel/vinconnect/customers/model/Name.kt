/*
 * Holds a person's name split into title, first, middle, last and suffix, each nullable, read from
 * the same-named JSON keys.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("title")  @Expose val title: String?,
    @SerializedName("first")  @Expose val first: String?,
    @SerializedName("middle") @Expose val middle: String?,
    @SerializedName("last")   @Expose val last: String?,
    @SerializedName("suffix") @Expose val suffix: String?
)
