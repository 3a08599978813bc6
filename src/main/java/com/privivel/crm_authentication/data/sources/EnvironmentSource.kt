/*
 * Declares how environment variables and per-environment authentication settings are loaded;
 * loading the settings may fail with an IOException.
 */
package com.privivel.crm_authentication.data.sources

import com.privivel.crm_authentication.data.model.AuthenticationSettings
import com.privivel.crm_authentication.data.model.Environment
import java.io.IOException

internal interface EnvironmentSource {
    suspend fun loadEnvironmentVariables(): Map<String, String>

    @Throws(IOException::class)
    suspend fun loadSettingsForEnvironment(env: Environment): AuthenticationSettings
}
