/*
 * Publishes a success status carrying the local message on the repository's mediator LiveData.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.net.LiveDataStatus
import com.privivel.vinconnect.text.model.LocalMessage

internal suspend fun TextRepo.listenSuccessUpdate(localMessage: LocalMessage) =
    mediatorLiveData.setValue(LiveDataStatus.success(localMessage))
