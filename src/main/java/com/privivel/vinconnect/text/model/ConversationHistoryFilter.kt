package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ConversationHistoryFilter data model
 */
data class ConversationHistoryFilter(
    @SerializedName("DealerId")
    @Expose
    val dealerId: Long,

    @SerializedName("CustomerId")
    @Expose
    val customerId: Long,

    @SerializedName("UserId")
    @Expose
    val userId: Long,

    @SerializedName("Cursor")
    @Expose
    val cursor: Long,

    @SerializedName("Limit")
    @Expose
    val limit: Int
)
