/*
 * Sets the network repository and cache manager fields of a LeadWorker from two providers. Each
 * injectMembers call asks both providers once and assigns the results through static helpers that
 * other code can also call directly.
 */
package com.privivel.vinconnect.leads.leaddetail;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.net.data.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadWorker_MembersInjector implements MembersInjector<LeadWorker> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public LeadWorker_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<LeadWorker> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new LeadWorker_MembersInjector(networkRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so both create overloads build
   * the same injector.
   */
  public static MembersInjector<LeadWorker> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<CacheManager> cacheManagerProvider) {
    return new LeadWorker_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(cacheManagerProvider));
  }

  @Override
  public void injectMembers(LeadWorker instance) {
    // The two fields are independent, so their assignment order only affects the order in which
    // the providers are called.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectNetworkRepository(LeadWorker instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  /**
   * Writes the field directly, so LeadWorker must declare cacheManager with at least package
   * visibility.
   */
  public static void injectCacheManager(LeadWorker instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
