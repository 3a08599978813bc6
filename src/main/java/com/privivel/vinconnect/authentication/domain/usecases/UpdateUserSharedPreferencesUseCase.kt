package com.privivel.vinconnect.authentication.domain.usecases

import com.privivel.vinconnect.authentication.model.LoginResponse
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import javax.inject.Inject

/**
 * Updates the [SharedPreferencesSettings] with the [LoginResponse].
 */
class UpdateUserSharedPreferencesUseCase @Inject internal constructor(
    private val sharedPreferencesSettings: SharedPreferencesSettings
) {

    /**
     * Updates the [SharedPreferencesSettings] with the [LoginResponse].
     */
    operator fun invoke(loginResponse: LoginResponse) =
        SharedPreferencesSettings.setLoginSettings(
            sharedPreferencesSettings,
            loginResponse
        )

}
