/*
 * Offers the feature-flag check as a callable use case, passing the key through to
 * RemoteConfigManager.
 */
package com.privivel.vinconnect.remote_config.usecase

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager

import javax.inject.Inject

class RemoteConfigFeatureEnabledUseCase @Inject constructor(
    private val remoteConfigManager: RemoteConfigManager
) {
    operator fun invoke(
        feature: String
    ): Boolean {
        return remoteConfigManager.isFeatureEnabled(feature)
    }
}
