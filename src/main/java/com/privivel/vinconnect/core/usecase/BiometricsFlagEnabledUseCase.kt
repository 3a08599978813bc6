/*
 * Reads the "biometrics_enabled" remote config flag through the injected RemoteConfigManager.
 */
package com.privivel.vinconnect.core.usecase

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager

import javax.inject.Inject

class BiometricsFlagEnabledUseCase @Inject constructor(
    private val remoteConfigManager: RemoteConfigManager
) {
    /**
     * Nothing is cached here; each call asks the manager again.
     */
    operator fun invoke() = remoteConfigManager.isFeatureEnabled("biometrics_enabled")
}
