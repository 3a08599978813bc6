/*
 * Logs out by emptying stored sales reps and settings, then clearing saved credentials; the caller
 * gets the credential repository's result.
 */
package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import javax.inject.Inject

class LogoutUseCase @Inject internal constructor(
    private val credentialRepository: CredentialRepository,
    private val sharedPreferencesSettings: SharedPreferencesSettings,
) {
    suspend operator fun invoke(): Result<Unit> {
        sharedPreferencesSettings.salesReps = emptyArray()
        sharedPreferencesSettings.clearSettings()
        // Settings are already wiped if this fails, so only the credential failure reaches the
        // caller.
        return credentialRepository.clearCredentials()
    }
}
