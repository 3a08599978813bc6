package com.privivel.vinconnect.text.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ConversationHistory data model
 */
data class ConversationHistory(
    @SerializedName("messages") @Expose
    val messages: List<Message>?,

    @SerializedName("hasMore") @Expose
    val hasMore: Boolean,

    @SerializedName("responseMetadata") @Expose
    val responseMetadata: ResponseMetadata?
)
