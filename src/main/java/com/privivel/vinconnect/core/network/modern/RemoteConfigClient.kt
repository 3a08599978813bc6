/*
 * A Dagger component that exposes RemoteConfigRepository, built through its no-argument @Inject
 * constructor.
 */
package com.privivel.vinconnect.core.network.modern

import dagger.Component

@Component
interface RemoteConfigClient {
    fun remoteConfigRepo(): RemoteConfigRepository
}
