/*
 * A Retrofit callback base class that sorts HTTP responses by status code into three abstract
 * outcomes: success, failureWithMessage and failure. Transport errors go straight to failure. A
 * 5xx response is retried once by re-enqueueing a clone of the call with this same callback. The
 * one-retry limit is the hasBeenRetried flag, which lives on the callback instance.
 */
package com.privivel.vinconnect.net

import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.coroutineExceptionHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import net.openid.appauth.AuthorizationService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class AutoRetryCallback<T>
(private val secureCredentialStorage: SecureCredentialStorage,
 private val serverUrlRepo: ServerUrlRepo,
 private val permissionManager: PermissionManager,
 private val settings: SharedPreferencesSettings) : Callback<T> {
    private val uiScope = CoroutineScope(Dispatchers.Main + coroutineExceptionHandler())
    private var networkRepo: NetworkRepository = VinConnect.instance.networkRepository!!
    private var hasBeenReauthenticated: Boolean = false
    /**
     * Set before the retry is enqueued and never cleared, so a second 5xx on the cloned call goes
     * to failureWithMessage instead of looping.
     */
    private var hasBeenRetried: Boolean = false
    private var authService: AuthorizationService? = null
    private var retryCall: Call<T>? = null

    companion object {
        private val codeThrottle = CodeThrottle()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        failure(call, t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Status codes route as follows: 204 goes to success, 404 to failureWithMessage, and 503
        // to one retry. Any code outside 200 to 599, such as 302, falls to the else branch.
        when (response.code()) {
            //Authorized
            in 200 until 300 -> {
                success(call, response)
            }
            //Client failure
            in 400 until 500 -> {
                failureWithMessage(call, response)
            }
            //Server failure, retried once
            in 500 until 600 -> {
                onServerError(call, response)
            }
            else -> {
                failure(call, RetrofitError.UnexpectedError(response))
            }
        }
    }

    private fun onServerError(call: Call<T>, response: Response<T>) {
        if (hasBeenRetried) {
            failureWithMessage(call, response)
        } else {
            retry(call)
        }
    }

    private fun retry(call: Call<T>) {
        hasBeenRetried = true
        // The original Call cannot be enqueued twice, so it is cloned. Passing this callback lets
        // the retry's response re-enter onResponse with the flag already set.
        call.clone().enqueue(this@AutoRetryCallback)
    }

    abstract fun failureWithMessage(call: Call<T>, response: Response<T>)

    abstract fun failure(call: Call<T>, response: Throwable)

    abstract fun success(call: Call<T>, response: Response<T>)
}
