package com.privivel.vinconnect.net;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.privivel.vinconnect.authentication.data.local.CredentialLocalDataSource;
import com.privivel.vinconnect.authentication.data.remote.AuthenticationRemoteDataSource;
import com.privivel.vinconnect.authentication.data.remote.CredentialRemoteDataSource;
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesAuthenticationDataSourceFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesCredentialRepositoryFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesCredentialStorageFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesLocalCredentialDataSourceFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesLogoutUseCaseFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesPermissionManagerFactory;
import com.privivel.vinconnect.authentication.domain.di.AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory;
import com.privivel.vinconnect.authentication.domain.usecases.LogoutUseCase;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.calls.di.CallModule;
import com.privivel.vinconnect.core.CoreModule;
import com.privivel.vinconnect.core.CoreModule_ProvidesCacheManagerFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesEncryptedPreferencesFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesFirebaseRemoteConfigFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesLoginHelperFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesRemoteConfigManagerFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesServerUrlRepoFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesSettingsFactory;
import com.privivel.vinconnect.core.CoreModule_ProvidesVehicleSourceDataFactory;
import com.privivel.vinconnect.core.DatabaseModule;
import com.privivel.vinconnect.core.Device;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.dealer.domain.di.DealerModule;
import com.privivel.vinconnect.dealer.domain.di.DealerModule_ProvidesUserDealerRepositoryFactory;
import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.data.remote.LeadOrchestrationService;
import com.privivel.vinconnect.leads.data.remote.LeadRemoteDataSource;
import com.privivel.vinconnect.leads.di.LeadModule;
import com.privivel.vinconnect.leads.di.LeadModule_ProvideLeadOrchestrationServiceFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesLeadRemoteDataSourceFactory;
import com.privivel.vinconnect.leads.di.LeadModule_ProvidesLeadRepositoryFactory;
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl;
import com.privivel.vinconnect.net.data.CacheManager;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

import net.openid.appauth.AuthState;

/**
 * Holds the NetworkComponent implementation; every binding it serves is wired up front by
 * initialize.
 */
public final class DaggerNetworkComponent {

  /**
   * Each field holds one binding's provider and stays null until initialize runs, so no provider
   * may be read before that call.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    private Provider<Context> provideContextProvider;

    private Provider<Device> providesDeviceProvider;

    private Provider<ServerUrlRepo> providesServerUrlRepoProvider;

    private Provider<SharedPreferencesSettings> providesSettingsProvider;

    private Provider<LoginHelper> providesLoginHelperProvider;

    private Provider<SecureCredentialStorage> providesCredentialStorageProvider;

    private Provider<PermissionManager> providesPermissionManagerProvider;

    private Provider<AuthState> provideAuthStateProvider;

    private Provider<CredentialRepository> providesCredentialRepositoryProvider;

    private Provider<EncryptedSharedPreferences> providesEncryptedPreferencesProvider;

    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<RetrofitClientFactory> providesRetrofitClientFactoryProvider;

    private Provider<CredentialLocalDataSource> providesLocalCredentialDataSourceProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<CredentialRemoteDataSource> providesRemoteCredentialDataSourceProvider;

    private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

    private Provider<VehicleSourceData> providesVehicleSourceDataProvider;

    private Provider<ReleaseLogger> providesReleaseLoggerProvider;

    private Provider<LeadOrchestrationService> provideLeadOrchestrationServiceProvider;

    private Provider<LeadRemoteDataSource> providesLeadRemoteDataSourceProvider;

    private Provider<CacheManager> providesCacheManagerProvider;

    private Provider<LeadRepository> providesLeadRepositoryProvider;

    private Provider<UserDealerRepositoryImpl> providesUserDealerRepositoryProvider;

    private Provider<AuthenticationRemoteDataSource> providesAuthenticationDataSourceProvider;

    private Provider<LogoutUseCase> providesLogoutUseCaseProvider;

    // Wires the providers so that each one is created after the providers it depends on.
    private void initialize(final NetworkModule networkModuleParam,
        final CoreModule coreModuleParam, final DealerModule dealerModuleParam,
        final AuthenticationModule authenticationModuleParam,
        final DatabaseModule databaseModuleParam, final LeadModule leadModuleParam,
        final CallModule callModuleParam) {
      // A provider wrapped in DoubleCheck builds its value once, on the first get, and returns
      // that same instance for the life of this component. An unwrapped factory builds a new value
      // on every get.
      this.providesFirebaseRemoteConfigProvider = DoubleCheck.provider(CoreModule_ProvidesFirebaseRemoteConfigFactory.create(coreModuleParam));
      // Each factory keeps the provider reference it is given, so every dependency field must be
      // assigned on an earlier line. If this line moved above 119, the manager would hold a null
      // provider.
      this.providesRemoteConfigManagerProvider = DoubleCheck.provider(CoreModule_ProvidesRemoteConfigManagerFactory.create(coreModuleParam, providesFirebaseRemoteConfigProvider));
      this.providesServerUrlRepoProvider = DoubleCheck.provider(CoreModule_ProvidesServerUrlRepoFactory.create(coreModuleParam));
      // The single Context is shared by settings, encrypted preferences, device, both credential
      // data sources, the authentication data source and LoginHelper.
      this.provideContextProvider = DoubleCheck.provider(NetworkModule_ProvideContextFactory.create(networkModuleParam));
      this.providesSettingsProvider = DoubleCheck.provider(CoreModule_ProvidesSettingsFactory.create(coreModuleParam, provideContextProvider));
      this.providesEncryptedPreferencesProvider = DoubleCheck.provider(CoreModule_ProvidesEncryptedPreferencesFactory.create(coreModuleParam, provideContextProvider));
      // The one credential storage instance sits on the shared encrypted preferences. It is used
      // by the local credential data source, LoginHelper and the dealer repository, so all three
      // see the same stored credentials.
      this.providesCredentialStorageProvider = DoubleCheck.provider(AuthenticationModule_ProvidesCredentialStorageFactory.create(authenticationModuleParam, providesEncryptedPreferencesProvider));
      this.providesPermissionManagerProvider = DoubleCheck.provider(AuthenticationModule_ProvidesPermissionManagerFactory.create(authenticationModuleParam, providesSettingsProvider));
      this.provideAuthStateProvider = DoubleCheck.provider(NetworkModule_ProvideAuthStateFactory.create(networkModuleParam));
      this.providesVehicleSourceDataProvider = DoubleCheck.provider(CoreModule_ProvidesVehicleSourceDataFactory.create(coreModuleParam));
      this.providesReleaseLoggerProvider = DoubleCheck.provider(NetworkModule_ProvidesReleaseLoggerFactory.create(networkModuleParam));
      this.providesLocalCredentialDataSourceProvider = DoubleCheck.provider(AuthenticationModule_ProvidesLocalCredentialDataSourceFactory.create(authenticationModuleParam, providesCredentialStorageProvider));
      // This is not cached, so each get yields a new scope. It is fetched only while building the
      // remote credential data source.
      this.provideCoroutineScopeProvider = NetworkModule_ProvideCoroutineScopeFactory.create(networkModuleParam);
      // This source is not cached either. The credential repository on 136 is cached, though, so
      // that path builds it once, with one scope.
      this.providesRemoteCredentialDataSourceProvider = AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory.create(authenticationModuleParam, provideContextProvider, providesServerUrlRepoProvider, provideCoroutineScopeProvider);
      this.providesRetrofitClientFactoryProvider = NetworkModule_ProvidesRetrofitClientFactoryFactory.create(networkModuleParam);
      this.providesDeviceProvider = NetworkModule_ProvidesDeviceFactory.create(networkModuleParam, provideContextProvider);
      this.providesAuthenticationDataSourceProvider = AuthenticationModule_ProvidesAuthenticationDataSourceFactory.create(authenticationModuleParam, providesServerUrlRepoProvider, providesRetrofitClientFactoryProvider, provideContextProvider, providesDeviceProvider);
      // This needs 130, 132 and 135 assigned first. The repository is built once and then reused,
      // together with the three data sources it captured.
      this.providesCredentialRepositoryProvider = DoubleCheck.provider(AuthenticationModule_ProvidesCredentialRepositoryFactory.create(authenticationModuleParam, providesLocalCredentialDataSourceProvider, providesRemoteCredentialDataSourceProvider, providesAuthenticationDataSourceProvider));
      // A new logout use case is built per get. LoginHelper on 138 is cached, so it keeps the
      // single instance it received.
      this.providesLogoutUseCaseProvider = AuthenticationModule_ProvidesLogoutUseCaseFactory.create(authenticationModuleParam, providesCredentialRepositoryProvider, providesSettingsProvider);
      // This must follow 137 and every other provider it takes, or it would capture a null
      // provider.
      this.providesLoginHelperProvider = DoubleCheck.provider(CoreModule_ProvidesLoginHelperFactory.create(coreModuleParam, provideAuthStateProvider, providesCredentialStorageProvider, providesSettingsProvider, providesVehicleSourceDataProvider, provideContextProvider, providesReleaseLoggerProvider, providesLogoutUseCaseProvider));
      // The service is not cached. The lead remote data source on 140 is cached, so it is created
      // once through that path.
      this.provideLeadOrchestrationServiceProvider = LeadModule_ProvideLeadOrchestrationServiceFactory.create(leadModuleParam, providesServerUrlRepoProvider);
      this.providesLeadRemoteDataSourceProvider = DoubleCheck.provider(LeadModule_ProvidesLeadRemoteDataSourceFactory.create(leadModuleParam, provideLeadOrchestrationServiceProvider));
      // One cache manager is shared by the lead repository and the dealer repository, so what one
      // caches the other can see.
      this.providesCacheManagerProvider = DoubleCheck.provider(CoreModule_ProvidesCacheManagerFactory.create(coreModuleParam));
      this.providesLeadRepositoryProvider = DoubleCheck.provider(LeadModule_ProvidesLeadRepositoryFactory.create(leadModuleParam, providesLeadRemoteDataSourceProvider, providesCacheManagerProvider));
      // Each get builds a new dealer repository. All of them share the cached settings, server URL
      // repo, credential storage and cache manager.
      this.providesUserDealerRepositoryProvider = DealerModule_ProvidesUserDealerRepositoryFactory.create(dealerModuleParam, providesSettingsProvider, providesServerUrlRepoProvider, providesCredentialStorageProvider, providesCacheManagerProvider);
    }
  }
}
