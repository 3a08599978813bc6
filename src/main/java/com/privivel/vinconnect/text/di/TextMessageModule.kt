/*
 * Dagger module that wires the text-message feature's data and domain layers as singletons. The
 * current environment's gen AI URL from ServerUrlRepo becomes the base of an OAuth-only Retrofit
 * service. That service feeds the remote data source, which is paired with a
 * PermissionManager-backed local data source inside the repository. The marketing-content use case
 * reads that repository, while the gen AI flag use case depends only on RemoteConfigManager.
 */
package com.privivel.vinconnect.text.di

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager
import com.privivel.vinconnect.text.data.TextMessageLocalDataSource
import com.privivel.vinconnect.text.data.TextMessageLocalDataSourceImp
import com.privivel.vinconnect.text.data.TextMessageRepository
import com.privivel.vinconnect.text.data.TextMessageRepositoryImpl
import com.privivel.vinconnect.text.data.remote.TextMessageAPIService
import com.privivel.vinconnect.text.data.remote.TextMessageRemoteDataSource
import com.privivel.vinconnect.text.data.remote.TextMessageRemoteDataSourceImpl
import com.privivel.vinconnect.text.domain.GetGenAIFlagEnabledUseCase
import com.privivel.vinconnect.text.domain.GetIsGenMarketingContentEnabledUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object TextMessageModule {

    @Provides
    @Singleton
    fun provideGetGenAIFlagEnabledUseCase(remoteConfigManager: RemoteConfigManager): GetGenAIFlagEnabledUseCase {
        // Provided here as a singleton; it only reads remote config and never touches the
        // repository.
        return GetGenAIFlagEnabledUseCase(remoteConfigManager)
    }

    @Provides
    @Singleton
    fun provideGetIsGenMarketingContentEnabledUseCase(repository: TextMessageRepository): GetIsGenMarketingContentEnabledUseCase {
        return GetIsGenMarketingContentEnabledUseCase(repository)
    }


    @Provides
    @Singleton
    fun provideTextMessageService(serverUrlRepo: ServerUrlRepo): TextMessageAPIService {
        // Read once, when the singleton is first created, so the service keeps the environment
        // that was active at that moment.
        val genAIUrl = serverUrlRepo.currentEnv.genAIUrl
        // An empty path makes the base URL the gen AI URL itself, resolved through urlFromPath.
        return RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
            baseUrl = serverUrlRepo.urlFromPath(genAIUrl, ""),
            serviceClass = TextMessageAPIService::class.java
        )
    }

    @Provides
    @Singleton
    fun provideTextMessageRepository(
        remoteDataSource: TextMessageRemoteDataSource,
        localDataSource: TextMessageLocalDataSource
    ): TextMessageRepository {
        // Remote and local sources are combined here, so every consumer of TextMessageRepository
        // shares this one instance.
        return TextMessageRepositoryImpl(remoteDataSource, localDataSource)
    }

    @Provides
    @Singleton
    fun provideTextMessageRemoteDataSource(
        api: TextMessageAPIService
    ): TextMessageRemoteDataSource {
        return TextMessageRemoteDataSourceImpl(api)
    }

    @Provides
    @Singleton
    fun provideTextMessageLocalDataSource(
        permissionManager: PermissionManager
    ): TextMessageLocalDataSource {
        return TextMessageLocalDataSourceImp(permissionManager)
    }

}
