/*
 * Publishes an error status carrying the local message, with its text prefixed, on the
 * repository's mediator LiveData.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.core.network.models.RetrofitNetworkError
import com.privivel.vinconnect.net.LiveDataStatus
import com.privivel.vinconnect.text.model.LocalMessage

/**
 * LiveData setValue needs the main thread, so the caller switches to Dispatchers.Main first.
 */
internal suspend fun TextRepo.listenErrorUpdate(localMessage: LocalMessage) = mediatorLiveData.setValue(
    LiveDataStatus.error(
        RetrofitNetworkError("Text Repo Error: " + localMessage.message),
        localMessage
    )
)
