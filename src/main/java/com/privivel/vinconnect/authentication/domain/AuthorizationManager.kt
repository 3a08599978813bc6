/*
 * Runs an OpenID Connect authorization-code login through AppAuth and exposes it as one suspend
 * call. requestAuthorization keeps the launcher and continuation, then the flow discovers the
 * issuer configuration, builds the login request and launches its intent. The caller must pass the
 * activity result to processAuthResult, which records it in a new AuthState and starts the token
 * exchange with client-secret basic auth. onTokenRequestCompleted resumes the waiting coroutine
 * with the AuthState or an error, disposes the service and clears the continuation. The fields
 * hold one pending login, and a new request overwrites them.
 */
package com.privivel.vinconnect.authentication.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.util.ReleaseLogger
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

class AuthorizationManager @Inject constructor(
    private val releaseLogger: ReleaseLogger,
    private val serverUrlRepo: ServerUrlRepo,
    private val context: Context
) : AuthorizationService.TokenResponseCallback {

    /**
     * Created fresh for each activity result, then updated again with the token response; this is
     * the value the caller receives on success.
     */
    private var authState: AuthState? = null
    /**
     * Built per login in startAuth and disposed when the token callback finishes.
     */
    private var authorizationService: AuthorizationService? = null
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Links the callback-driven AppAuth steps to the suspended caller; set per request and nulled
     * after the token callback.
     */
    private var continuation: CancellableContinuation<Result<AuthState>>? = null


    suspend fun requestAuthorization(
        launcher: ActivityResultLauncher<Intent>,
        config: AppAuthConfiguration
    ): Result<AuthState> {
        this.launcher = launcher
        // Stays suspended until a callback resumes it: discovery failure, an authorization
        // exception or token completion.
        return suspendCancellableCoroutine { continueRevealed ->
            continuation = continueRevealed
            startAuthentication(config)
        }
    }

    private fun startAuthentication(appConfig: AppAuthConfiguration) {
        // Discovery runs asynchronously against the current environment's discovery URL.
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(
            serverUrlRepo.currentEnv.ssoDiscoveryServer
        )) { configChecked, exception ->
            exception?.also {
                releaseLogger.error(exception.errorDescription ?: "Error fetching authorization service configuration")
                continuation?.resume(Result.failure(exception))
            }
            configChecked?.also {
                startAuth(it, appConfig)
            }
        }
    }

    private fun startAuth(config: AuthorizationServiceConfiguration, appConfig: AppAuthConfiguration) {
        val builder = AuthorizationRequest.Builder(
            config,
            serverUrlRepo.clientConfig.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(serverUrlRepo.authConfig.redirectUri)
        )

        // acr_values from the auth environment travels as an extra request parameter.
        val additionalParameters: MutableMap<String, String> = mutableMapOf("acr_values" to serverUrlRepo.authEnv.acrValues)

        val request = builder.setScope(serverUrlRepo.authConfig.authorizationScope)
            .setAdditionalParameters(additionalParameters)
            .setPrompt("login")
            .build()


        authorizationService = AuthorizationService(context, appConfig)
        val authorizationIntent = authorizationService!!.getAuthorizationRequestIntent(request)


        // With no launcher set, nothing launches and the coroutine keeps waiting.
        launcher?.launch(authorizationIntent)
    }

    fun processAuthResult(intent: Intent?) {
        intent?.also {
            authState = AuthState()

            val authResponse = AuthorizationResponse.fromIntent(it)
            val authException = AuthorizationException.fromIntent(it)

            // Response and exception both come from the result intent's extras.
            authState!!.update(authResponse, authException)

            if (authException != null) {
                continuation?.resume(Result.failure(authException))
            }

            authResponse?.let { response ->
                val isAuthenticationCanceled = it.toString().contains("-cancel")
                val isAuthenticationTimeout = it.toString().contains("-timeout")
                val clientAuth = ClientSecretBasic(serverUrlRepo.clientConfig.clientSecret)
                // This object is the callback, so the token result arrives in
                // onTokenRequestCompleted.
                authorizationService?.performTokenRequest(
                    response.createTokenExchangeRequest(), clientAuth, this)
            }

        }
    }

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        // Success needs both a token response and the AuthState created in processAuthResult.
        response?.also {
            authState?.also {
                it.update(response, ex)
                continuation?.resume(Result.success(it))
            }
        } ?: run {


            authException@ ex?.also {
                continuation?.resume(Result.failure(it))
            }

            // A continuation can only be resumed once
            if (ex == null) {
                continuation?.resume(Result.failure(Exception("Error getting token response")))
            }
        }

        // Runs on every path through the callback, so each login's service is released.
        authorizationService?.dispose()
        continuation = null
    }
}
