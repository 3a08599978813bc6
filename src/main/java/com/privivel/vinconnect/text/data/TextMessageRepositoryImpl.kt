/*
 * Routes each text message operation to a data source. Gen AI checks and suggested edits go to the
 * remote source, and the marketing content flag goes to the local one, with results passed back
 * unchanged.
 */
package com.privivel.vinconnect.text.data

import com.privivel.vinconnect.text.data.remote.TextMessageRemoteDataSource
import com.privivel.vinconnect.text.data.remote.model.TextSuggestEditsRequest
import com.privivel.vinconnect.text.domain.model.SuggestEditsResponse
import javax.inject.Inject

class TextMessageRepositoryImpl @Inject constructor(
    private val remoteDataSource: TextMessageRemoteDataSource,
    private val localDataSource: TextMessageLocalDataSource,
) : TextMessageRepository {

    override suspend fun isGenAIEnabled(dealerId: Long): Result<Boolean> {
        return remoteDataSource.isGenAIEnabled(dealerId)
    }

    override fun isGenMarketingContentEnabled(): Boolean {
        return localDataSource.isGenMarketingContentEnabled()
    }

    override suspend fun getSuggestEdits(
        textMessage: String,
        textSuggestSessionId: String,
        dealerId: Long,
        channelType: String,
    ): Result<SuggestEditsResponse> {
        return remoteDataSource.getSuggestEdits(
            TextSuggestEditsRequest(
                currentContent = textMessage,
                sessionId = textSuggestSessionId,
                dealerId = dealerId,
                channelType = channelType
            ).let {
                // An empty session id leaves regenerate null, and any other id sets it true. For
                // example "" sends regenerate null while "s1" sends true. channelType is copied
                // with the value it already has.
                if (textSuggestSessionId.isEmpty()) {
                    it.copy(channelType = channelType, regenerate = null)
                } else {
                    it.copy(channelType = channelType, regenerate = true)
                }
            },
        )
    }
}
