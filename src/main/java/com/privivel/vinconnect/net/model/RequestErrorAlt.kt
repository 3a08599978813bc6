/*
 * Gson model for an error body that carries a list of RequestErrorMessage items under Messages,
 * Errors or errors.
 */
package com.privivel.vinconnect.net.model

import com.google.gson.annotations.SerializedName

data class RequestErrorAlt(
    @SerializedName(value = "Messages", alternate = ["Errors", "errors"])
    val messages: List<RequestErrorMessage>,
    @SerializedName("Success")
    val isSuccess: Boolean,
)
