/*
 * Produces a TradeInRepository from a NetworkRepository and a CacheManager. get() resolves both
 * providers and hands them to the static helper, which calls the companion module method and
 * throws if it returns null. The two create overloads differ only in whether the providers must
 * first be wrapped into Dagger's Provider type.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;
import com.privivel.vinconnect.net.data.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.provideTradeInRepository; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideTradeInRepositoryFactory implements Factory<TradeInRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Read on each get(); the factory itself holds no CacheManager.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  public CustomersModule_Companion_ProvideTradeInRepositoryFactory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public TradeInRepository get() {
    // The network repository is requested before the cache manager, following Java's left-to-right
    // evaluation.
    return provideTradeInRepository(networkRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static CustomersModule_Companion_ProvideTradeInRepositoryFactory create(javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<CacheManager> cacheManagerProvider) {
    return new CustomersModule_Companion_ProvideTradeInRepositoryFactory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(cacheManagerProvider));
  }

  public static CustomersModule_Companion_ProvideTradeInRepositoryFactory create(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Keeps Dagger providers as passed, with no wrapping.
    return new CustomersModule_Companion_ProvideTradeInRepositoryFactory(networkRepositoryProvider, cacheManagerProvider);
  }

  public static TradeInRepository provideTradeInRepository(NetworkRepository networkRepository,
      CacheManager cacheManager) {
    // A null from the module method is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideTradeInRepository(networkRepository, cacheManager));
  }
}
