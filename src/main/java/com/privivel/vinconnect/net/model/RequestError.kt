/*
 * Gson model of a server error body that accepts several field spellings and exposes them through
 * ErrorResponse.
 */
package com.privivel.vinconnect.net.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestError(
    @Expose
    @SerializedName(value = "Message", alternate = ["message", "errorMessage", "title"])
    private val message: String?,

    @Expose
    @SerializedName(value = "Messages", alternate = ["messages",])
    private val messages: Array<String>?,

    @Expose
    @SerializedName(value = "errorCode", alternate = ["status"])
    private val errorCode: Int,

    @Expose
    @SerializedName(value = "logId", alternate = ["traceId"])
    private val logId: String?,

    @Expose
    @SerializedName(value = "success")
    private val isSuccess: Boolean
): ErrorResponse {
    /**
     * Prefers the single message; otherwise takes the first entry of messages, giving null when
     * both are absent or the array is empty.
     */
    override fun getErrorMessage(): String? = message ?: messages?.getOrNull(0)

    override fun getRequestCode(): Int = errorCode

    override fun isSuccess(): Boolean = isSuccess

    /**
     * A missing logId or traceId yields an empty string rather than null.
     */
    override fun getLogId(): String = logId ?: ""
}
