/*
 * Supplies a LeadRepository by giving a LeadRemoteDataSource and a CacheManager to LeadModule's
 * providesLeadRepository. Both dependencies are held as providers and resolved only when get()
 * runs. The static helper makes the module call and null-checks its result, so get() and direct
 * callers of the helper behave the same way.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.data.remote.LeadRemoteDataSource;
import com.privivel.vinconnect.net.data.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesLeadRepositoryFactory implements Factory<LeadRepository> {
  private final LeadModule module;

  private final Provider<LeadRemoteDataSource> remoteDataSourceProvider;

  /**
   * The cache manager comes from the net.data package, so this provider is the link between the
   * lead repository and the shared cache.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  public LeadModule_ProvidesLeadRepositoryFactory(LeadModule module,
      Provider<LeadRemoteDataSource> remoteDataSourceProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public LeadRepository get() {
    // Java evaluates arguments left to right, so the remote data source is resolved before the
    // cache manager on each call.
    return providesLeadRepository(module, remoteDataSourceProvider.get(), cacheManagerProvider.get());
  }

  public static LeadModule_ProvidesLeadRepositoryFactory create(LeadModule module,
      javax.inject.Provider<LeadRemoteDataSource> remoteDataSourceProvider,
      javax.inject.Provider<CacheManager> cacheManagerProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider before both
    // reach the constructor.
    return new LeadModule_ProvidesLeadRepositoryFactory(module, Providers.asDaggerProvider(remoteDataSourceProvider), Providers.asDaggerProvider(cacheManagerProvider));
  }

  public static LeadModule_ProvidesLeadRepositoryFactory create(LeadModule module,
      Provider<LeadRemoteDataSource> remoteDataSourceProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new LeadModule_ProvidesLeadRepositoryFactory(module, remoteDataSourceProvider, cacheManagerProvider);
  }

  public static LeadRepository providesLeadRepository(LeadModule instance, LeadRemoteDataSource remoteDataSource, CacheManager cacheManager) {
    // Throws a NullPointerException if the module returns null, rather than passing a null
    // repository on to the use cases built from it.
    return Preconditions.checkNotNullFromProvides(instance.providesLeadRepository(remoteDataSource, cacheManager));
  }
}
