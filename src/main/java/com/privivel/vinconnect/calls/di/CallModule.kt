/*
 * Dagger module that wires the call feature from the network layer up to the use case. The remote
 * data source is built over an HTTP client that carries the injected interceptor, the repository
 * wraps that source, and the use case combines the repository with user credentials. Dagger
 * resolves each provider's parameters from the others, so the data source is built first.
 */
package com.privivel.vinconnect.calls.di

import android.content.Context
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.calls.data.CallRepository
import com.privivel.vinconnect.calls.data.CallRepositoryImpl
import com.privivel.vinconnect.calls.data.remote.CallRemoteDataSource
import com.privivel.vinconnect.calls.data.remote.CallRemoteDataSourceImpl
import com.privivel.vinconnect.calls.domain.usecases.GetCallTrackingPhoneNumberUseCase
import com.privivel.vinconnect.net.OkHttpClientFactory
import com.privivel.vinconnect.net.RetrofitClientFactory
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor

@Module
class CallModule {

    /**
     * There is no scope annotation, so Dagger runs this provider again, building a new HTTP
     * client, on every injection.
     */
    @Provides
    fun providesCallDataSource(
        context: Context,
        serverUrlRepo: ServerUrlRepo,
        retrofitClientFactory: RetrofitClientFactory,
        interceptor: Interceptor
    ): CallRemoteDataSource {
        // The base URL is read from the current environment at provide time, using urlFromPath
        // with an empty path.
        val baseUrl = serverUrlRepo.urlFromPath((serverUrlRepo.currentEnv.orchestrationUrl), "")
        // newBuilder copies the fresh client's settings, so adding the interceptor leaves that
        // base client unchanged.
        val okHttpBuilder = OkHttpClientFactory().createOkHttpClient().newBuilder()
        // An application interceptor runs once per call, so it may answer without proceeding when no
        // token can be had.
        okHttpBuilder.addInterceptor(interceptor)
        return CallRemoteDataSourceImpl(baseUrl, retrofitClientFactory, okHttpBuilder.build())
    }

    @Provides
    fun providesCallRepository(callRemoteDataSource: CallRemoteDataSource): CallRepository {
        return CallRepositoryImpl(callRemoteDataSource)
    }

    @Provides
    fun providesGetCallTrackingPhoneNumberUseCase(
        callRepository: CallRepository,
        getUserCredentialsUseCase: GetUserCredentialsUseCase
    ): GetCallTrackingPhoneNumberUseCase {
        return GetCallTrackingPhoneNumberUseCase(callRepository, getUserCredentialsUseCase)
    }
}
