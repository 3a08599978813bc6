/*
 * Decides whether the deal list may be shown: both the remote flag and the current dealer context
 * must allow it.
 */
package com.privivel.vinconnect.core.usecase

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.remote_config.usecase.RemoteConfigFeatureEnabledUseCase

import javax.inject.Inject

class GetDealListUseCase @Inject constructor(
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val remoteConfigFeatureEnabledUseCase: RemoteConfigFeatureEnabledUseCase
    ) {
    suspend operator fun invoke(): Result<Boolean> {
        val userResult = getUserCredentialsUseCase()
        // A failed credentials Result passes through unchanged, and the flag is checked only on
        // success.
        return userResult.map { user ->
            val isEnabled = remoteConfigFeatureEnabledUseCase("view_deal_list_enabled")
            // A null user or dealer context yields false, even when the flag is on.
            isEnabled && user?.currentDealerContext?.isCrwDealCentralEnabled == true
        }
    }
}
