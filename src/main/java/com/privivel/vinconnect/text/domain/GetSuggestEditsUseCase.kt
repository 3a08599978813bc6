/*
 * Requests edit suggestions for a message draft from the repository, converting nullable inputs
 * into the plain values the repository expects.
 */
package com.privivel.vinconnect.text.domain

import com.privivel.vinconnect.text.data.TextMessageRepository
import com.privivel.vinconnect.text.domain.model.ChannelType
import com.privivel.vinconnect.text.domain.model.SuggestEditsResponse

import javax.inject.Inject

/**
 * UseCase for getting edit suggestions for a text message.
 */
class GetSuggestEditsUseCase @Inject constructor(
    private val repository: TextMessageRepository
) {

    /**
     * A null session id or message becomes an empty string through orEmpty, so a first request
     * without a session still reaches the repository. The channel enum is sent as its value field.
     */
    suspend operator fun invoke(
        textSuggestSessionId: String?,
        textMessage: String?,
        dealerId: Long,
        channelType: ChannelType
    ): Result<SuggestEditsResponse> =
           repository.getSuggestEdits( textMessage = textMessage.orEmpty(), textSuggestSessionId = textSuggestSessionId.orEmpty(), dealerId = dealerId, channelType = channelType.value)

}
