/*
 * Dagger module that assembles the authentication stack. Remote and local data sources feed one
 * CredentialRepository, and the login, token, permission, dealer-switch and logout use cases plus
 * SessionManager are built on top of it. Bindings marked @Singleton are created once per
 * component: the repository, PermissionManager, credential storage, local data source and
 * SessionManager. All other bindings are rebuilt for each injection. Shared state therefore lives
 * in those singletons, chiefly the encrypted credential storage and the settings handed to
 * PermissionManager, SessionManager and LogoutUseCase.
 */
package com.privivel.vinconnect.authentication.domain.di

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import com.privivel.vinconnect.authentication.data.local.CredentialLocalDataSource
import com.privivel.vinconnect.authentication.data.local.CredentialLocalDataSourceImpl
import com.privivel.vinconnect.authentication.data.remote.AuthenticationRemoteDataSource
import com.privivel.vinconnect.authentication.data.remote.AuthenticationRemoteDataSourceImpl
import com.privivel.vinconnect.authentication.data.remote.CredentialRemoteDataSource
import com.privivel.vinconnect.authentication.data.remote.CredentialRemoteDataSourceImpl
import com.privivel.vinconnect.authentication.data.remote.UserAuthenticationService
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepositoryImpl
import com.privivel.vinconnect.authentication.data.toLegacyDeviceRequest
import com.privivel.vinconnect.authentication.domain.AuthorizationManager
import com.privivel.vinconnect.authentication.domain.SessionManager
import com.privivel.vinconnect.authentication.domain.usecases.ExtractDealListValueUseCase
import com.privivel.vinconnect.authentication.domain.usecases.GetAccessTokenUseCase
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.authentication.domain.usecases.GetUserPermissionsUseCase
import com.privivel.vinconnect.authentication.domain.usecases.LoginToAppUseCase
import com.privivel.vinconnect.authentication.domain.usecases.LogoutUseCase
import com.privivel.vinconnect.authentication.domain.usecases.SetUserCredentialsUseCase
import com.privivel.vinconnect.authentication.domain.usecases.SwitchDealerUseCase
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserPermissionsUseCase
import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserSharedPreferencesUseCase
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.Device
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.customers.info.domain.usecase.GetDealerDealExchangeConfigurationUseCase
import com.privivel.vinconnect.net.OkHttpClientFactory
import com.privivel.vinconnect.net.RetrofitClientFactory
import com.privivel.vinconnect.util.ReleaseLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.openid.appauth.AuthorizationService

/**
 * The provider methods are instance methods and the class has a no-argument constructor and no
 * fields, so Dagger can create the module itself.
 */
@Module
class AuthenticationModule {

    /**
     * This binding is unscoped, so every injection builds a fresh HTTP client and Retrofit
     * service. The base URL is read from serverUrlRepo.currentEnv at that moment. A data source
     * created after an environment change points at the new orchestration URL, while instances
     * already injected keep the old one.
     */
    @Provides
    fun providesAuthenticationDataSource(
        serverUrlRepo: ServerUrlRepo,
        retrofitClientFactory: RetrofitClientFactory,
        context: Context,
        device: Device,
    ): AuthenticationRemoteDataSource {
        // A new OkHttpClientFactory is created on each call, and newBuilder() turns its client's
        // settings into a builder that is built without changes below.
        val okHttpBuilder = OkHttpClientFactory().createOkHttpClient().newBuilder()

        // urlFromPath receives an empty path, so the base URL is the orchestration URL itself as
        // ServerUrlRepo resolves it.
        val authenticationServiceRetrofit = retrofitClientFactory
            .createRetrofitService(
                client = okHttpBuilder.build(),
                baseUrl = serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
                serviceClass = UserAuthenticationService::class.java
            )

        // The device is converted to its legacy request form here, at construction, and handed to
        // the data source together with the Retrofit service.
        return AuthenticationRemoteDataSourceImpl(
            device.toLegacyDeviceRequest(),
            authenticationServiceRetrofit
        )
    }

    /**
     * This is a singleton, so every use case below shares one repository. It combines the
     * encrypted local credentials, the AppAuth-based remote source and the login API source built
     * above.
     */
    @Provides
    @Singleton
    fun providesCredentialRepository(
        credentialLocalDataSource: CredentialLocalDataSource,
        credentialRemoteDataSource: CredentialRemoteDataSource,
        authenticationDataSource: AuthenticationRemoteDataSource,
    ): CredentialRepository =
        CredentialRepositoryImpl(
            credentialLocalDataSource = credentialLocalDataSource,
            credentialRemoteDataSource = credentialRemoteDataSource,
            remoteAuthenticationDataSource = authenticationDataSource,
        )

    /**
     * SetUserCredentialsUseCase gets no repository; it receives only the two update use cases,
     * which Dagger builds fresh for it.
     */
    @Provides
    fun providesSetUserCredentialsUseCase(
        updateUserPermissionsUseCase: UpdateUserPermissionsUseCase,
        updateUserSharedPreferencesUseCase: UpdateUserSharedPreferencesUseCase
    ): SetUserCredentialsUseCase =
        SetUserCredentialsUseCase(
            updateUserPermissionsUseCase = updateUserPermissionsUseCase,
            updateUserSharedPreferencesUseCase = updateUserSharedPreferencesUseCase
        )

    /**
     * There is one PermissionManager per component, so every UpdateUserPermissionsUseCase instance
     * writes through the same settings-backed object.
     */
    @Provides
    @Singleton
    fun providesPermissionManager(settings: SharedPreferencesSettings) = PermissionManager(settings)

    /**
     * The single SecureCredentialStorage wraps the injected EncryptedSharedPreferences, so one
     * encrypted store backs the local credential data source.
     */
    @Provides
    @Singleton
    fun providesCredentialStorage(
        encryptedSharedPreferences: EncryptedSharedPreferences,
    ): SecureCredentialStorage = SecureCredentialStorage(encryptedSharedPreferences)

    /**
     * This is a singleton over the singleton storage, so every consumer reads and writes the same
     * stored credentials.
     */
    @Provides
    @Singleton
    fun providesLocalCredentialDataSource(
        secureCredentialStorage: SecureCredentialStorage
    ): CredentialLocalDataSource = CredentialLocalDataSourceImpl(secureCredentialStorage)

    /**
     * Each provision creates its own AppAuth AuthorizationService from the context and hands it
     * Dispatchers.IO and the injected CoroutineScope.
     */
    @Provides
    fun providesRemoteCredentialDataSource(
        context: Context,
        serverUrlRepo: ServerUrlRepo,
        scope: CoroutineScope,
    ): CredentialRemoteDataSource = CredentialRemoteDataSourceImpl(
        authorizationService = AuthorizationService(context),
        serverUrlRepo = serverUrlRepo,
        dispatcher = Dispatchers.IO,
        scope = scope
    )

    /**
     * The token, permissions and credentials read use cases each wrap the singleton repository, so
     * all of them see the same stored state.
     */
    @Provides
    fun providesAccessTokenUseCase(
        repository: CredentialRepository
    ): GetAccessTokenUseCase =
        GetAccessTokenUseCase(repository)

    @Provides
    fun providesGetUserPermissionsUseCase(
        repository: CredentialRepository
    ): GetUserPermissionsUseCase =
        GetUserPermissionsUseCase(repository)

    @Provides
    fun providesGetUserCredentialUseCase(
        repository: CredentialRepository
    ): GetUserCredentialsUseCase =
        GetUserCredentialsUseCase(repository)

    /**
     * Each UpdateUserPermissionsUseCase is new, but all of them delegate to the singleton
     * PermissionManager.
     */
    @Provides
    fun updateUserPermissionsUseCase(
        permissionManager: PermissionManager,
    ): UpdateUserPermissionsUseCase =
        UpdateUserPermissionsUseCase(permissionManager = permissionManager)


    /**
     * Login needs both update use cases and the deal-list extractor besides the repository.
     * Arguments are passed by name and in a different order than this parameter list, so
     * reordering either side cannot swap them.
     */
    @Provides
    fun providesLoginUseCase(
        repository: CredentialRepository,
        updateUserPermissionsUseCase: UpdateUserPermissionsUseCase,
        updateUserSharedPreferencesUseCase: UpdateUserSharedPreferencesUseCase,
        extractDealListValueUseCase: ExtractDealListValueUseCase
    ): LoginToAppUseCase =
        LoginToAppUseCase(
            credentialRepository = repository,
            updateUserSharedPreferencesUseCase = updateUserSharedPreferencesUseCase,
            updateUserPermissionsUseCase = updateUserPermissionsUseCase,
            extractDealListValueUseCase = extractDealListValueUseCase
        )

    /**
     * Unscoped, so each injection gets a new AuthorizationManager sharing the same context, URL
     * repository and logger.
     */
    @Provides
    fun providesAuthenticationManager(
        context: Context,
        serverUrlRepo: ServerUrlRepo,
        releaseLogger: ReleaseLogger,
    ): AuthorizationManager = AuthorizationManager(
        releaseLogger = releaseLogger,
        serverUrlRepo = serverUrlRepo, context = context
    )

    /**
     * The return type is inferred as SwitchDealerUseCase, which wraps the singleton repository.
     */
    @Provides
    fun providesSwitchDealerUseCase(credentialRepository: CredentialRepository) = SwitchDealerUseCase(credentialRepository)

    /**
     * One SessionManager exists per component, and it is constructed positionally. Its arguments
     * must therefore stay in the constructor's order: settings, credential getter, dealer
     * switcher, login, then deal-exchange configuration. Being a singleton, it keeps the use case
     * instances it was first given for the component's lifetime.
     */
    @Provides
    @Singleton
    fun providesSessionManager(
        settings: SharedPreferencesSettings,
        getUserCredentialsUseCase: GetUserCredentialsUseCase,
        switchDealerUseCase: SwitchDealerUseCase,
        loginToAppUseCase: LoginToAppUseCase,
        getDealerDealExchangeConfigurationUseCase: GetDealerDealExchangeConfigurationUseCase,
    ) = SessionManager(
        settings,
        getUserCredentialsUseCase,
        switchDealerUseCase,
        loginToAppUseCase,
        getDealerDealExchangeConfigurationUseCase
    )

    /**
     * LogoutUseCase receives the singleton repository that the session's use cases also wrap,
     * along with SharedPreferencesSettings passed by name.
     */
    @Provides
    fun providesLogoutUseCase(
        credentialRepository: CredentialRepository,
        settings: SharedPreferencesSettings
    ) = LogoutUseCase(
        credentialRepository = credentialRepository,
        sharedPreferencesSettings = settings
    )

    companion object {
        const val CHUCKER_CONTENT_LENGTH = 250_000L
    }
}
