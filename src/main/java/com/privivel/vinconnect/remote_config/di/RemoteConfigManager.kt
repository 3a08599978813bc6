/*
 * Reads a feature flag by key as a boolean from the injected Firebase Remote Config; keys with no
 * value give false.
 */
package com.privivel.vinconnect.remote_config.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

class RemoteConfigManager @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {
    fun isFeatureEnabled(feature: String): Boolean {
        return firebaseRemoteConfig.getBoolean(feature)
    }
}
