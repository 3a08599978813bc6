/*
 * Implements RepositoryUpdateListener for server URL changes and runs its update hook once during
 * construction with its own settings and URL repo. The hook body is empty, so neither call changes
 * any state.
 */
package com.privivel.vinconnect.repositories.comms

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.RepositoryUpdateListener

class CommunicationsGenAiRepo(val settings: SharedPreferencesSettings, val serverUrlRepo: ServerUrlRepo) : RepositoryUpdateListener {

    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ){
    }

}
