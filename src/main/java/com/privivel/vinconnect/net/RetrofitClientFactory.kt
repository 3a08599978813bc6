/*
 * Creates Retrofit instances that read and write JSON with kotlinx.serialization and whose service
 * methods can return Result through ResultCallAdapterFactory. createRetrofitService builds the
 * partial builder and creates the service from it.
 */
package com.privivel.vinconnect.net

import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class RetrofitClientFactory {

    fun createPartialRetrofitBuilder(client: OkHttpClient, baseUrl: String): Retrofit.Builder {
        // Unknown response keys are skipped instead of failing, and properties left at their
        // defaults are still sent. A new Json instance is made on every call.
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(client)
    }

    fun <S> createRetrofitService(client: OkHttpClient, baseUrl: String, serviceClass: Class<S>): S {
        return createPartialRetrofitBuilder(client, baseUrl)
            .build()
            .create(serviceClass)
    }
}
