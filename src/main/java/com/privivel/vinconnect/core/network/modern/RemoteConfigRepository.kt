/*
 * Fetches the What's New announcement configuration through FirebaseRemoteConfigClient's Remote
 * Config instance and parses it with Gson.
 */
package com.privivel.vinconnect.core.network.modern

import com.google.gson.Gson
import com.privivel.vinconnect.core.announcements.WhatsNewConfiguration
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RemoteConfigRepository @Inject constructor() {
    private val client = FirebaseRemoteConfigClient()

    /**
     * Both enclosing coroutineScope calls wait for the async block, so callers get a Deferred that
     * is already complete, and malformed JSON makes Gson throw here.
     */
    suspend fun getAnnoucementConfigValueAsync(key: String): Deferred<WhatsNewConfiguration> =
        coroutineScope {
            coroutineScope {
                async {
                    val result: WhatsNewConfiguration = Gson().fromJson(
                        client.remoteConfig.getString(key),
                        WhatsNewConfiguration::class.java,
                    )
                    result
                }
            }
        }
}
