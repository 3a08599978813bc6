/*
 * Text message operations: the gen AI check and suggested edits suspend and return Result, while
 * the marketing content check is synchronous.
 */
package com.privivel.vinconnect.text.data

import com.privivel.vinconnect.text.domain.model.SuggestEditsResponse

interface TextMessageRepository {
    suspend fun isGenAIEnabled(dealerId: Long): Result<Boolean>
    fun isGenMarketingContentEnabled(): Boolean
    suspend fun getSuggestEdits(
        textMessage: String,
        textSuggestSessionId: String,
        dealerId: Long,
        channelType: String,
    ): Result<SuggestEditsResponse>
}
