/*
 * Same keys as BearerResponse, but Gson must parse expires_in into a Date rather than a number.
 */
package com.privivel.vinconnect.authentication.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class BearerResponseLegacy(
    @SerializedName("access_token")
    @Expose
    val token: String,
    @SerializedName("expires_in")
    @Expose
    val expirationDate: Date
)
