/*
 * Reports the app-wide generative AI switch from the remote config feature genai_enabled, without
 * a dealer and without suspending.
 */
package com.privivel.vinconnect.text.domain

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager

import javax.inject.Inject

class GetGenAIFlagEnabledUseCase @Inject constructor(
    private val remoteConfigManager: RemoteConfigManager
) {
    operator fun invoke() : Boolean = remoteConfigManager.isFeatureEnabled("genai_enabled")

}
