/*
 * A single callback that the repositories implement so each can rebuild its Retrofit service when
 * the server environment changes.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings

interface RepositoryUpdateListener {
    fun updatedServerUrlEnvironment(serverUrlRepo: ServerUrlRepo, settings: SharedPreferencesSettings)
}
