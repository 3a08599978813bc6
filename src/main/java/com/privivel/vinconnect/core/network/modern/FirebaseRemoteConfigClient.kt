/*
 * Reads a Firebase Remote Config string by key and parses it with Gson into the caller's reified
 * type.
 */
package com.privivel.vinconnect.core.network.modern

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FirebaseRemoteConfigClient {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()


    /**
     * coroutineScope waits for its async child, so the returned Deferred is already complete, and
     * Gson parse errors propagate to the caller.
     */
    suspend inline fun <reified T> getValueAsync(key: String): Deferred<T> = coroutineScope {
        async {
            val result: T = Gson().fromJson(
                remoteConfig.getString(key),
                T::class.java,
            )
            result
        }
    }
}
