/*
 * Builds a JWT access session in three steps: environment variables choose the deployment
 * Environment, that Environment loads its settings, and the settings name the variables that hold
 * the credentials sent to the token source.
 */
package com.privivel.crm_authentication.data

import com.privivel.crm_authentication.data.model.Environment
import com.privivel.crm_authentication.data.model.JwtTokenRequest
import com.privivel.crm_authentication.data.model.JwtTokenResponse
import com.privivel.crm_authentication.data.sources.EnvironmentSource
import com.privivel.crm_authentication.data.sources.JwtSource
import com.privivel.crm_authentication.data.sources.local.LocalEnvironmentSourceImpl
import com.privivel.crm_authentication.data.sources.remote.RemoteJwtSourceImpl

import java.io.IOException

internal class AuthenticationRepositoryImpl(
    private val environmentSource: EnvironmentSource = LocalEnvironmentSourceImpl(),
    private val jwtSource: JwtSource = RemoteJwtSourceImpl()
) : AuthenticationRepository {

    @Throws(IOException::class)
    override suspend fun getAccessSession(): JwtTokenResponse {
        val vars = environmentSource.loadEnvironmentVariables()
        // valueOf matches constant names, so "qa" is uppercased to QA; a missing key throws
        // NullPointerException and an unknown value throws IllegalArgumentException.
        val environment = Environment.valueOf(vars["DeployEnvironment"]!!.uppercase())
        val settings = environmentSource.loadSettingsForEnvironment(environment)

        // Plain concatenation, so authUrl must end with a slash to give .../connect/token.
        val authUrl = settings.authUrl + "connect/token"
        // Settings hold variable names, not values; each !! throws if that variable is missing
        // from the map.
        val clientId = vars[settings.clientId]!!
        val clientSecret = vars[settings.clientSecret]!!
        val username = vars[settings.username]!!
        val password = vars[settings.password]!!

        return jwtSource.fetchJwtToken(
            authUrl,
            JwtTokenRequest(
                client_id = clientId,
                client_secret = clientSecret,
                username = username,
                password = password
            )
        ).getOrThrow()
    }
}
