/*
 * Decides whether the What's New announcement should be highlighted by fetching its configuration
 * through the remote config repository. It keeps the ids of shown messages in shared preferences,
 * so each message id highlights only once.
 */
package com.privivel.vinconnect.core.announcements

import android.content.Context
import com.privivel.vinconnect.core.network.modern.DaggerRemoteConfigClient
import com.privivel.vinconnect.core.network.modern.RemoteConfigConstants
import com.privivel.vinconnect.core.network.modern.RemoteConfigRepository
import com.privivel.vinconnect.core.network.modern.SharedPreferenceClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AnnouncementsWorker {

    var firebaseRepo: RemoteConfigRepository = DaggerRemoteConfigClient.create().remoteConfigRepo()

    /**
     * Because coroutineScope waits for its child, the returned Deferred is already complete when
     * the caller receives it.
     */
    suspend fun getWhatsNewConfigAsync(context:Context): Deferred<Boolean> = coroutineScope {
        async{
            val key = RemoteConfigConstants.whatsNewConfig
            val config: WhatsNewConfiguration? = firebaseRepo.getAnnoucementConfigValueAsync(key).await()
            var shouldHighlight = false
            val prefClient = SharedPreferenceClient(context)
            if (config?.shouldShow == true){
                // A null config or a false shouldShow skips this and leaves preferences untouched.
                if (prefClient.getStoredMessages().contains(config.Android.messageId).not()){
                    shouldHighlight = true
                    prefClient.addMessage(config.Android.messageId)
                }
            }
            shouldHighlight
        }
    }
}
