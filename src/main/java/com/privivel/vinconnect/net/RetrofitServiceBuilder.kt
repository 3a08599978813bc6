/*
 * Creates Retrofit service proxies bound to one of two injected OkHttp clients, using either Gson
 * or kotlinx.serialization converters. Constructing the builder runs field injection through the
 * application's network component, which fills the lateinit fields before any create method can
 * use them. Every service goes through the private build method, which registers the same Deferred
 * call adapter together with the chosen converter. That adapter turns each service call into a
 * CompletableDeferred that Retrofit's asynchronous callback completes, either with a value or with
 * an exception chosen from the HTTP outcome.
 */
package com.privivel.vinconnect.net

import com.privivel.vinconnect.VinConnect
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Named

/**
 * Builds the Retrofit services of the legacy repositories. Services return
 * `Deferred<Response<T>>` or `Deferred<T>`; the clients come from the network component and carry the bearer token.
 */
class RetrofitServiceBuilder {

    @Inject
    lateinit var gsonFactory: GsonConverterFactory

    /**
     * The Named qualifier picks which OkHttpClient binding the component injects. This client is
     * used only by createOAuthRetrofitService.
     */
    @Inject
    @field:Named("OAuthOkHttpClient")
    lateinit var httpClientOAuth: OkHttpClient

    /**
     * Shared by both OAuthOnly create methods, whichever converter they use.
     */
    @Inject
    @field:Named("OAuthOnlyOkHttpClient")
    lateinit var httpClientOAuthOnly: OkHttpClient

    /**
     * The lateinit fields have no initializer, so this injection is what sets them. Reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    fun <T> createOAuthRetrofitService(baseUrl: String, serviceClass: Class<T>): T =
        build(baseUrl, httpClientOAuth, gsonFactory).create(serviceClass)

    fun <T> createOAuthOnlyRetrofitService(baseUrl: String, serviceClass: Class<T>): T =
        build(baseUrl, httpClientOAuthOnly, gsonFactory).create(serviceClass)

    /** For services whose models are kotlinx-serializable rather than Gson-exposed. */
    fun <T> createOAuthOnlyKotlinRetrofitService(baseUrl: String, serviceClass: Class<T>): T {
        // A new Json configuration is built on every call. ignoreUnknownKeys lets responses carry
        // fields the models lack, and encodeDefaults writes properties still at their default
        // values into request bodies.
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
        // The media type given here is the content type the converter sets on the request bodies
        // it writes.
        return build(baseUrl, httpClientOAuthOnly, json.asConverterFactory("application/json".toMediaType()))
            .create(serviceClass)
    }

    /**
     * Each call builds a new Retrofit instance, so services created separately share only the
     * injected client and converter.
     */
    private fun build(baseUrl: String, client: OkHttpClient, converter: retrofit2.Converter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(DeferredCallAdapterFactory)
            .addConverterFactory(converter)
            .build()

    /** Adapts `Deferred<Response<T>>` and `Deferred<T>` return types: the call is enqueued when the service method is called. */
    private object DeferredCallAdapterFactory : CallAdapter.Factory() {
        // Returning null for any non-Deferred return type lets Retrofit try its other adapters. A
        // method returning Call<T> therefore falls to Retrofit's built-in default adapter.
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Deferred::class.java) return null
            // Service methods must declare Deferred with a type argument. A raw Deferred return
            // type is a Class, not a ParameterizedType, so this cast throws.
            val inner = getParameterUpperBound(0, returnType as ParameterizedType)
            // Deferred<T> (no Response around it) gets the body, or fails with the HTTP error (4xx: RetrofitError.ClientError).
            val wrapped = getRawType(inner) == Response::class.java && inner is ParameterizedType
            // Example: Deferred<Response<User>> gives wrapped = true and bodyType User, while
            // Deferred<User> gives wrapped = false and bodyType User. A raw Deferred<Response> is
            // not parameterized, so wrapped stays false and Response itself becomes the body type.
            val bodyType = if (wrapped) getParameterUpperBound(0, inner as ParameterizedType) else inner
            return object : CallAdapter<Any, Deferred<Any?>> {
                /**
                 * Retrofit uses this type to choose the converter for the body, so it must be the
                 * unwrapped type and never Response.
                 */
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): Deferred<Any?> {
                    val deferred = CompletableDeferred<Any?>()
                    // Cancelling the returned Deferred also cancels the HTTP call. Ordinary
                    // completion comes from the callback, after the call has already finished.
                    deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
                    // enqueue runs the request asynchronously. The callback then fires once, with
                    // either a response or a failure.
                    call.enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            when {
                                // Wrapped callers get the Response whatever its status code and
                                // must check it themselves. For example, a 404 completes normally
                                // with a Response whose body is null.
                                wrapped -> deferred.complete(response)
                                // A successful response can still have a null body, as with a 204,
                                // so the Deferred then completes with null.
                                response.isSuccessful -> deferred.complete(response.body())
                                // Codes 400 through 499 take this branch. Any other unsuccessful
                                // code, such as 503, falls through to HttpException.
                                response.code() in 400 until 500 -> deferred.completeExceptionally(RetrofitError.ClientError(response))
                                else -> deferred.completeExceptionally(retrofit2.HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            // Transport failures, and errors thrown while converting the body,
                            // reach here and pass unchanged to whoever awaits the Deferred.
                            deferred.completeExceptionally(t)
                        }
                    })
                    // Returned before the request finishes. Awaiting it suspends until one of the
                    // callbacks completes it.
                    return deferred
                }
            }
        }
    }
}
