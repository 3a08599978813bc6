/*
 * Supplies UserDealerRepositoryImpl instances by calling DealerModule.providesUserDealerRepository
 * with values taken from four providers. Every get() call draws fresh values from each provider
 * and runs the module method again, and nothing is cached in this class. The static
 * providesUserDealerRepository passes the result through Preconditions.checkNotNullFromProvides,
 * so a null from the module fails there with an exception. Both create overloads return a new
 * factory, and the javax.inject one adapts its providers first.
 */
package com.privivel.vinconnect.dealer.domain.di;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl;
import com.privivel.vinconnect.net.data.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Silences unchecked, raw type and Kotlin internal visibility warnings for the code below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DealerModule_ProvidesUserDealerRepositoryFactory implements Factory<UserDealerRepositoryImpl> {
  // The module whose method builds the repository; it is reused on every get() call.
  private final DealerModule module;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public DealerModule_ProvidesUserDealerRepositoryFactory(DealerModule module, Provider<SharedPreferencesSettings> settingsProvider, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<SecureCredentialStorage> secureCredentialStorageProvider, Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserDealerRepositoryImpl get() {
    // Provider values are fetched in the order of the module method's parameters, one each per
    // call.
    return providesUserDealerRepository(module, settingsProvider.get(), serverUrlRepoProvider.get(), secureCredentialStorageProvider.get(), cacheManagerProvider.get());
  }

  public static DealerModule_ProvidesUserDealerRepositoryFactory create(DealerModule module, javax.inject.Provider<SharedPreferencesSettings> settingsProvider, javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider, javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider, javax.inject.Provider<CacheManager> cacheManagerProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider so the fields keep a single
    // Provider type.
    return new DealerModule_ProvidesUserDealerRepositoryFactory(module, Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(cacheManagerProvider));
  }

  public static DealerModule_ProvidesUserDealerRepositoryFactory create(DealerModule module, Provider<SharedPreferencesSettings> settingsProvider, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<SecureCredentialStorage> secureCredentialStorageProvider, Provider<CacheManager> cacheManagerProvider) {
    // Uses the given providers as they are, without wrapping.
    return new DealerModule_ProvidesUserDealerRepositoryFactory(module, settingsProvider, serverUrlRepoProvider, secureCredentialStorageProvider, cacheManagerProvider);
  }

  public static UserDealerRepositoryImpl providesUserDealerRepository(DealerModule instance, SharedPreferencesSettings settings, ServerUrlRepo serverUrlRepo, SecureCredentialStorage secureCredentialStorage, CacheManager cacheManager) {
    // Being static, this lets callers build a repository from a module and ready values without a
    // factory instance.
    return Preconditions.checkNotNullFromProvides(instance.providesUserDealerRepository(settings, serverUrlRepo, secureCredentialStorage, cacheManager));
  }
}
