/*
 * Builds the base OkHttpClient with 30-second connect and 5-minute read and write timeouts and
 * retry on connection failure. An optional caller interceptor runs before a BASIC logger that
 * records request and response lines.
 */
package com.privivel.vinconnect.net

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpClientFactory {

    fun createOkHttpClient(withInterceptor: Interceptor? = null): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.MINUTES)
        .readTimeout(5, TimeUnit.MINUTES)
        .retryOnConnectionFailure(true)
        .apply {
            withInterceptor?.let { addInterceptor(it) }
            addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }
            )
        }.build()
}
