/*
 * Returns the stored dealer id by reading the dealerId property of the injected
 * SharedPreferencesSettings.
 */
package com.privivel.vinconnect.core.usecase

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings

import javax.inject.Inject

class GetDealerId @Inject constructor(private val settings: SharedPreferencesSettings) {
    operator fun invoke(): Long = settings.dealerId
}
