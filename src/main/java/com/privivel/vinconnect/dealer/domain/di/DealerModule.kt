/*
 * Dagger module wiring the dealer configuration and user-dealer data layers. The remote source
 * gets a base URL from the current server environment plus its own HTTP client, the local source
 * wraps shared-preferences settings, and the repository combines both. No provider here carries a
 * scope annotation, so Dagger runs each one for every injection and a new instance results each
 * time. Providers take their collaborators from the graph, so the configuration repository relies
 * on the two data-source bindings declared beside it.
 */
package com.privivel.vinconnect.dealer.domain.di

import android.content.Context
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.dealer.data.DealerConfigurationRepository
import com.privivel.vinconnect.dealer.data.DealerConfigurationRepositoryImpl
import com.privivel.vinconnect.dealer.data.local.DealerConfigurationLocalDataSource
import com.privivel.vinconnect.dealer.data.local.DealerConfigurationLocalDataSourceImpl
import com.privivel.vinconnect.dealer.data.remote.DealerConfigurationRemoteDataSource
import com.privivel.vinconnect.dealer.data.remote.DealerConfigurationRemoteDataSourceImpl
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl
import com.privivel.vinconnect.net.OkHttpClientFactory
import com.privivel.vinconnect.net.RetrofitClientFactory
import com.privivel.vinconnect.net.data.CacheManager
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class DealerModule {

    @Provides
    fun providesDealerDataSource(
        context: Context,
        serverUrlRepo: ServerUrlRepo,
        retrofitClientFactory: RetrofitClientFactory,
    ): DealerConfigurationRemoteDataSource {
        // The environment is read when the source is provided, so a built instance keeps the
        // orchestration URL current at that moment.
        val environment = serverUrlRepo.currentEnv
        val url = serverUrlRepo.urlFromPath(
            environment.orchestrationUrl,
            ""
        )

        // The client comes from a newly created factory rather than an injected one, and
        // newBuilder().build() with no changes yields a client with the same settings.
        return OkHttpClientFactory().createOkHttpClient().newBuilder().build().let {
            DealerConfigurationRemoteDataSourceImpl(
                url,
                retrofitClientFactory,
                okHttpClient = it
            )
        }
    }

    /**
     * Binds the local source to the interface, keeping SharedPreferencesSettings behind it.
     */
    @Provides
    fun providesLocalDealerConfigurationDataSource(sharedPreferencesSettings: SharedPreferencesSettings
    ): DealerConfigurationLocalDataSource =
        DealerConfigurationLocalDataSourceImpl(
            sharedPreferencesSettings,
        )

    /**
     * Dagger fills both parameters from the interface bindings declared in this module.
     */
    @Provides
    fun provideDealerConfigurationRepository(
        dealerConfigurationLocalDataSource: DealerConfigurationLocalDataSource,
        dealerConfigurationRemoteDataSource: DealerConfigurationRemoteDataSource
    ): DealerConfigurationRepository =
        DealerConfigurationRepositoryImpl(
            dealerConfigurationLocalDataSource = dealerConfigurationLocalDataSource,
            dealerConfigurationRemoteDataSource = dealerConfigurationRemoteDataSource
        )

    /**
     * Returns the concrete UserDealerRepositoryImpl, so injection sites must request that type
     * rather than an interface.
     */
    @Provides
    fun providesUserDealerRepository(
        settings: SharedPreferencesSettings,
        serverUrlRepo: ServerUrlRepo,
        secureCredentialStorage: SecureCredentialStorage,
        cacheManager: CacheManager,

    ): UserDealerRepositoryImpl {
        return UserDealerRepositoryImpl(
            settings = settings,
            serverUrlRepo = serverUrlRepo,
            secureCredentialStorage = secureCredentialStorage,
            cacheManager = cacheManager,

        )
    }
}
