/*
 * Refreshes an OAuth token for a stored credential through AppAuth and hands the refreshed
 * credential back as a suspending Result. getCredentials stores the credential and the caller's
 * continuation in fields, then performTokenRequest sends a refresh request with this object as the
 * callback. onTokenRequestCompleted rebuilds the AuthState from the stored credential, applies the
 * response and resumes the waiting caller. The two volatile fields carry state from the request to
 * the callback.
 */
package com.privivel.vinconnect.authentication.data.remote

import com.privivel.crm_authentication.domain.model.ProtectedCredential
import com.privivel.vinconnect.authentication.data.toProtectedCredential
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import javax.inject.Inject
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenResponse

/**
 * Primary [CredentialRemoteDataSource]
 * The [suspendCoroutine] bridges the AppAuth token callback into the suspending call;
 * the [AuthState] of the credential passed into this function is updated with the token response.
 */
internal class CredentialRemoteDataSourceImpl @Inject constructor(
    private val authorizationService: AuthorizationService,
    private val serverUrlRepo: ServerUrlRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val scope: CoroutineScope,
) : CredentialRemoteDataSource, AuthorizationService.TokenResponseCallback {

    /**
     * Holds a single pending caller; getCredentials calls are serialized by [mutex] so a second
     * call waits until the first callback has resumed its continuation.
     */
    @Volatile
    private var continuation: Continuation<Result<ProtectedCredential>>? = null
    /**
     * The callback reads this to rebuild the AuthState, so it must hold the credential of the
     * request now in flight.
     */
    @Volatile
    private var existingCredential: ProtectedCredential? = null
    private val mutex = Mutex()
    /**
     * A null credential fails at once with IllegalArgumentException, without taking the lock or
     * sending a request. Otherwise the result is whatever the callback resumes with: success with
     * the refreshed credential, or failure with the AuthorizationException.
     */
    override suspend fun getCredentials(existingCredential: ProtectedCredential?): Result<ProtectedCredential> {
        if (existingCredential == null) {
            return Result.failure(IllegalArgumentException("No credential to refresh"))
        }
        return mutex.withLock {
            // The field is written while the lock is held, so a queued caller cannot replace it
            // before the current callback has read it.
            this.existingCredential = existingCredential
            withContext(dispatcher) {
                // The continuation is stored before the request is sent because the callback reads
                // it and may run as soon as the request completes.
                suspendCoroutine { cont ->
                    continuation = cont
                    // existingCredential is non-null here; a null value is rejected above.
                    performTokenRequest(existingCredential)
                }
            }
        }
    }

    override fun onTokenRequestCompleted(
        response: TokenResponse?,
        authorizationException: AuthorizationException?,
    ) {
        // The callback only launches a coroutine on scope and returns, so the state update and the
        // resume run on the dispatcher.
        scope.launch(dispatcher) {
            // If no credential is stored, this falls back to an empty AuthState instead of
            // failing.
            val state = existingCredential?.value?.let { AuthState.jsonDeserialize(it) } ?: AuthState()
            state.update(response, authorizationException)
            // An exception takes precedence: the caller gets Result.failure, and the state that
            // was just updated is discarded.
            authorizationException?.let {
                continuation?.resume(
                    Result.failure(it)
                )
                // Once cleared, a second callback for the same request finds null and resumes
                // nothing.
                continuation = null
                return@launch
            }
            continuation?.resume(Result.success(state.toProtectedCredential()))
            continuation = null
        }
    }

    private fun performTokenRequest(existingCredential: ProtectedCredential) {
        // The client authenticates with HTTP Basic using the configured secret. The same secret is
        // also sent as an extra refresh parameter together with acr_values.
        val clientAuth = ClientSecretBasic(
            serverUrlRepo.clientConfig.clientSecret
        )
        val tokenReqParams = mapOf(
            "client_secret" to serverUrlRepo.clientConfig.clientSecret,
            "acr_values" to serverUrlRepo.authEnv.acrValues
        )
        // The request is built from the credential passed in, the same value the callback later
        // deserializes again.
        val existingState = AuthState.jsonDeserialize(existingCredential.value)
        authorizationService.performTokenRequest(
            existingState.createTokenRefreshRequest(tokenReqParams),
            clientAuth,
            this
        )
    }
}
