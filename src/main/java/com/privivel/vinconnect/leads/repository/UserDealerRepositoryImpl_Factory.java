/*
 * Produces UserDealerRepositoryImpl for Dagger from four providers: preference settings, the
 * server URL repository, secure credential storage and the cache manager. A create overload stores
 * the providers, get() reads each one in constructor order, and newInstance calls the repository
 * constructor. The factory keeps no instance of its own, so every get() builds a new repository.
 * Whether LeadHistoryItemMapper and DealerWorker, which both take a UserDealerRepositoryImpl, end
 * up sharing one repository depends on how the provider given to them is scoped.
 */
package com.privivel.vinconnect.leads.repository;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.net.data.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each field holds the provider for one constructor argument, in the same order the constructor
 * expects them.
 */
public final class UserDealerRepositoryImpl_Factory implements Factory<UserDealerRepositoryImpl> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public UserDealerRepositoryImpl_Factory(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserDealerRepositoryImpl get() {
    // The four providers are read in argument order. An exception from any of them stops
    // construction before the repository exists.
    return newInstance(settingsProvider.get(), serverUrlRepoProvider.get(), secureCredentialStorageProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider so the stored fields have a
   * single provider type.
   */
  public static UserDealerRepositoryImpl_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<CacheManager> cacheManagerProvider) {
    return new UserDealerRepositoryImpl_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(cacheManagerProvider));
  }

  /**
   * Stores providers that are already dagger.internal.Provider without wrapping them.
   */
  public static UserDealerRepositoryImpl_Factory create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new UserDealerRepositoryImpl_Factory(settingsProvider, serverUrlRepoProvider, secureCredentialStorageProvider, cacheManagerProvider);
  }

  /**
   * Direct construction path that bypasses the providers; get() delegates here.
   */
  public static UserDealerRepositoryImpl newInstance(SharedPreferencesSettings settings,
      ServerUrlRepo serverUrlRepo, SecureCredentialStorage secureCredentialStorage,
      CacheManager cacheManager) {
    return new UserDealerRepositoryImpl(settings, serverUrlRepo, secureCredentialStorage, cacheManager);
  }
}
