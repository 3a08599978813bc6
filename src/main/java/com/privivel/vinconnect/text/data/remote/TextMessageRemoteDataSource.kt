/*
 * Contract for fetching AI-suggested edits and a dealer's feature flag, where HTTP and network
 * failures come back as Result.failure instead of being thrown.
 */
package com.privivel.vinconnect.text.data.remote

import com.privivel.vinconnect.text.data.remote.model.TextSuggestEditsRequest
import com.privivel.vinconnect.text.domain.model.SuggestEditsResponse

interface TextMessageRemoteDataSource {
    suspend fun isGenAIEnabled(dealerId: Long): Result<Boolean>
    suspend fun getSuggestEdits(textSuggestEditsRequest: TextSuggestEditsRequest):
            Result<SuggestEditsResponse>
}
