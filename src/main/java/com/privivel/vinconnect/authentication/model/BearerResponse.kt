/*
 * Gson model mapping JSON access_token and expires_in onto token and an integer
 * expirationMilliseconds.
 */
package com.privivel.vinconnect.authentication.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BearerResponse(
    @SerializedName("access_token") @Expose val token: String,
    @SerializedName("expires_in") @Expose val expirationMilliseconds: Int,
)
