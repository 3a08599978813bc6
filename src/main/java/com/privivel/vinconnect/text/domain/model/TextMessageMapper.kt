/*
 * Converts the remote suggested-edits response into the domain model, turning null content into ""
 * so the domain field is never null.
 */
package com.privivel.vinconnect.text.domain.model

import com.privivel.vinconnect.text.data.remote.model.TextSuggestEditsResponse

fun TextSuggestEditsResponse.toSuggestEditsResponse(): SuggestEditsResponse{
    return SuggestEditsResponse(
        content = content ?: "",
        generatedMessageId = generatedMessageId,
        requestId = requestId,
        sessionId = sessionId
    )
}
