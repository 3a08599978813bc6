/*
 * Reads the "ground_control_enabled" remote config flag through the injected RemoteConfigManager.
 */
package com.privivel.vinconnect.core.usecase

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager

import javax.inject.Inject

class GroundControlFlagEnabledUseCase @Inject constructor(
    private val remoteConfigManager: RemoteConfigManager
) {
    /**
     * Nothing is cached here; each call asks the manager again.
     */
    operator fun invoke() = remoteConfigManager.isFeatureEnabled("ground_control_enabled")
}
