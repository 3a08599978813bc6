package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ConversationHistoryResponse data model
 */
data class ConversationHistoryResponse(
    @SerializedName("messages") @Expose
    val messages: MutableList<NetworkMessage>?,

    @SerializedName("hasMore") @Expose
    val hasMore: Boolean,

    @SerializedName("responseMetadata") @Expose
    val responseMetadata: ResponseMetadata?
)
