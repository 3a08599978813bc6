/*
 * Domain result of suggested edits: text plus message, request and session identifiers.
 */
package com.privivel.vinconnect.text.domain.model

data class SuggestEditsResponse(
    val content: String,
    val generatedMessageId: String,
    val requestId: String,
    val sessionId: String
)
