/*
 * Gson model for one error entry; message and code each accept several JSON names, and any field
 * may be null.
 */
package com.privivel.vinconnect.net.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestErrorMessage(
    @Expose
    @SerializedName(value = "ErrorMessage", alternate = ["Message", "message"])
    val message: String?,

    @Expose
    @SerializedName(value = "ErrorCode", alternate = ["Code", "code", "errorCode"])
    val code: Int?,
    @Expose
    @SerializedName("CorrelationId")
    val correlationId: String?,
)
