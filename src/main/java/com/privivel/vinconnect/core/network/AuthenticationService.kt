/*
 * Declares Retrofit endpoints that fetch a bearer credential from a fixed path and log out.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.BearerResponseLegacy
import com.privivel.vinconnect.net.DataResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface AuthenticationService {
    companion object {
        private const val BEARER_ID = "CloudContent"
        const val BEARER_PATH = "/api/v1/credentials/$BEARER_ID"
    }

    @GET(BEARER_PATH)
    fun getBearerTokenAsync(): Deferred<Response<DataResult<BearerResponseLegacy>>>

    @GET
    fun logoutAsync(@Url logoutUrl: String): Deferred<Response<Void>>
}
