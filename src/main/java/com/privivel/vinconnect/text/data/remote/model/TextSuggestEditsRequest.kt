/*
 * Gson request body for the suggest-edits POST, carrying the draft text plus session, dealer and
 * channel identifiers.
 */
package com.privivel.vinconnect.text.data.remote.model

import com.google.gson.annotations.Expose

data class TextSuggestEditsRequest(
    @Expose val currentContent: String,
    @Expose val sessionId: String,
    @Expose val dealerId: Long,
    @Expose val channelType: String,
    @Expose val regenerate: Boolean? = null,
)
