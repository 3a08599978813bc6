/*
 * Posts a form-encoded token request with OkHttp and decodes the JSON reply into a
 * JwtTokenResponse. The toUrlEncodedString extension builds the request body, and the headers ask
 * for JSON back. The call runs synchronously, and its body stream is then decoded.
 */
package com.privivel.crm_authentication.data.sources.remote

import com.privivel.crm_authentication.data.model.JwtTokenRequest
import com.privivel.crm_authentication.data.model.JwtTokenResponse
import com.privivel.crm_authentication.data.sources.JwtSource
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class RemoteJwtSourceImpl : JwtSource {

    @Throws(IOException::class)
    override suspend fun fetchJwtToken(url: String, jwtTokenRequest: JwtTokenRequest): Result<JwtTokenResponse> {
        // A new OkHttpClient is created on every call, so no connection pool or settings are
        // shared between requests.
        val client = OkHttpClient()
        val urlEncodedString = jwtTokenRequest.toUrlEncodedString()
        val requestBody = urlEncodedString.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        val headers = Headers.Builder()
            .add("Content-Type", "application/x-www-form-urlencoded")
            .add("Accept", "application/json")
            .build()

        val request = Request.Builder()
            .headers(headers)
            .url(url)
            .post(requestBody)
            .build()

        // Execute the HTTP request
        val response = client.newCall(request).execute()
        // Read the response body
        val responseBody = response.body
        // deserialize into JWTTOken
        if (responseBody != null) {
            // Ignoring unknown keys lets decoding succeed when the server returns fields that
            // JwtTokenResponse does not declare.
            val json = Json {
                ignoreUnknownKeys = true
            }
            val responseBodyStream = responseBody.byteStream()
            val result: JwtTokenResponse = json.decodeFromStream(JwtTokenResponse.serializer(), responseBodyStream)
            return Result.success(result)
        } else {
            // Only a missing body becomes a failed Result; network and decoding errors are thrown
            // instead.
            return Result.failure(Exception("Failed to fetch JWT token"))
        }

    }
}
