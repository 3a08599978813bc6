/*
 * Provides one shared Firebase Remote Config instance through Dagger, with default settings and
 * bundled XML defaults. The instance is returned at once, before any new fetch finishes.
 */
package com.privivel.vinconnect.remote_config.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.privivel.vinconnect.remote_config.R
import com.privivel.vinconnect.remote_config.di.RemoteConfigKeys.DEFAULT_REMOTE_CONFIG_EXPIRATION

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RemoteConfigModule {

    @Singleton
    @Provides
    fun providesFirebaseRemoteConfig() : FirebaseRemoteConfig {

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val settings = FirebaseRemoteConfigSettings.Builder()
            .build()

        firebaseRemoteConfig.setConfigSettingsAsync(settings)

        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Applies values from an earlier fetch right away, so reads made before the new fetch
        // completes still see them.
        firebaseRemoteConfig.activate()


        // Fetches in the background and activates new values only on success; on failure, earlier
        // or default values stay in effect.
        firebaseRemoteConfig.fetch(
            DEFAULT_REMOTE_CONFIG_EXPIRATION  // One hour (in seconds)
        ).addOnCompleteListener {  task ->
            if (task.isSuccessful) {
                firebaseRemoteConfig.activate()
            }
        }

        return firebaseRemoteConfig
    }

}
