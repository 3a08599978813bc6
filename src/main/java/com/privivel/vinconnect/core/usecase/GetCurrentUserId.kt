/*
 * Returns the stored user id by reading the userId property of the injected
 * SharedPreferencesSettings.
 */
package com.privivel.vinconnect.core.usecase

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings

import javax.inject.Inject

class GetCurrentUserId @Inject constructor(private val settings: SharedPreferencesSettings) {
    operator fun invoke(): Long = settings.userId
}
