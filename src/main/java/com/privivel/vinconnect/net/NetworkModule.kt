/*
 * Dagger module that supplies the app's networking pieces and shared singletons: the Context, JSON
 * tools, dispatchers, caches and three named OkHttp clients. Every HTTP client gets the single
 * token interceptor, which fetches an access token before each request and adds it as a bearer
 * header. Every client also gets a network interceptor that fails with NoConnectivityException
 * when the device is offline. The standard client starts from OkHttpClientFactory's base client,
 * while both OAuth clients come from buildOAuthOkHttpClient. Providers without @Singleton return a
 * new object on every injection.
 */
package com.privivel.vinconnect.net

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.domain.usecases.GetAccessTokenUseCase
import com.privivel.vinconnect.core.Device
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.net.data.CacheManagerImpl
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.util.isNetworkConnected
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideContext(): Context = VinConnect.instance

    @Provides
    fun providesDevice(context: Context): Device = Device(context)

    /**
     * Runs the suspending token lookup inside runBlocking, so the OkHttp thread waits until the
     * token is known. On success the request is copied with an Authorization Bearer header and
     * sent. On failure no network call is made; a 400 response is returned whose message is the
     * failure's message, or empty if it has none.
     */
    @Provides
    @Singleton
    fun providesAuthenticatedInterceptor(getAccessTokenUseCase: GetAccessTokenUseCase): Interceptor =
        Interceptor { chain ->
            runBlocking {
                val requestBuilder = chain.request().newBuilder()
                val result = getAccessTokenUseCase()

                if (result.isSuccess) {
                    requestBuilder.addHeader("Authorization", "Bearer " + result.getOrNull())
                    chain.proceed(requestBuilder.build())
                } else {
                    val reponseErrorMessage = result.exceptionOrNull()?.message ?: ""

                    okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(400).message(reponseErrorMessage).build()
                }
            }
        }

    /**
     * Keeps the base client's timeouts and logging, then appends the token interceptor, so
     * application interceptors run logging first and token second. The connectivity check is a
     * network interceptor, so it runs only when a request actually goes to the network.
     */
    @Provides
    @Named("StandardHttpClient")
    fun provideStandardHttpClient(
        context: Context,
        interceptor: Interceptor,
    ): OkHttpClient = OkHttpClientFactory().createOkHttpClient().newBuilder().apply {
        addNetworkInterceptor(NetworkInterceptor(context))
        addInterceptor(interceptor)
    }.build()

    @Provides
    fun providesRetrofitClientFactory() = RetrofitClientFactory()


    @Provides
    @Singleton
    fun providesReleaseLogger(): ReleaseLogger {
        return ReleaseLogger()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, UtcDateTypeAdapter())
            .create()
        return gson
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create(
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, UtcDateTypeAdapter())
            .excludeFieldsWithoutExposeAnnotation()
            .create()
    )

    @Provides
    @Singleton
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Not a singleton: each injection creates a new, separate scope on the IO dispatcher.
     */
    @Provides
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(Dispatchers.IO)

    @Provides
    @Singleton
    fun provideAuthState(): AuthState = AuthState()

    @Provides
    @Singleton
    fun provideImageCache(context: Context): LruBitmapCache = LruBitmapCache(context)

    @Provides
    @Singleton
    fun providesCacheManager(): CacheManagerImpl = CacheManagerImpl()

    @Provides
    @Named("OAuthOkHttpClient")
    @Singleton
    fun providesOAuthOkHttpClient(
        settings: SharedPreferencesSettings,
        secureCredentialStorage: SecureCredentialStorage,
        interceptor: Interceptor,
    ): OkHttpClient = buildOAuthOkHttpClient(interceptor)

    @Provides
    @Named("OAuthOnlyOkHttpClient")
    @Singleton
    fun providesOAuthOnlyOkHttpClient(
        settings: SharedPreferencesSettings,
        secureCredentialStorage: SecureCredentialStorage,
        interceptor: Interceptor,
    ): OkHttpClient = buildOAuthOkHttpClient(interceptor)

    /**
     * Shared by both OAuth providers: 30-second connect and 5-minute read and write timeouts,
     * retry on connection failure, the connectivity check as a network interceptor and the token
     * interceptor as the only application interceptor.
     */
    private fun buildOAuthOkHttpClient(
        interceptor: Interceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.MINUTES)
        .readTimeout(5, TimeUnit.MINUTES)
        .retryOnConnectionFailure(true)
        .apply {
            addNetworkInterceptor(NetworkInterceptor(provideContext()))
            interceptors().add(interceptor)
        }.build()

    @Provides
    @Singleton
    fun providesDealerWorker(): DealerWorker = DealerWorker()

    @Provides
    @Singleton
    fun providesCustomerWorker(): CustomerWorker = CustomerWorker()

    /**
     * Checks connectivity before each network call. Any exception from the check or from proceed,
     * including an ordinary IOException, is rethrown as NoConnectivityException carrying the
     * original message.
     */
    inner class NetworkInterceptor(val context: Context) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            return try {
                if (!context.isNetworkConnected()) throw NoConnectivityException()
                chain.proceed(chain.request())
            } catch (e: Exception) {
                throw NoConnectivityException(e.message.orEmpty())
            }
        }
    }

    /**
     * As an IOException it reaches callers as a failed call. A blank message is replaced, so
     * wrapping an exception whose message is null yields the default text.
     */
    class NoConnectivityException(errorMessage: String = "") :
        IOException(errorMessage.ifBlank { "Network Connection exception" })

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}
