/*
 * Gson model of the suggest-edits reply, converted to the domain SuggestEditsResponse by
 * toSuggestEditsResponse.
 */
package com.privivel.vinconnect.text.data.remote.model

import com.google.gson.annotations.Expose

data class TextSuggestEditsResponse(
    @Expose val content: String?,
    @Expose val generatedMessageId: String,
    @Expose val requestId: String,
    @Expose val sessionId: String
)
