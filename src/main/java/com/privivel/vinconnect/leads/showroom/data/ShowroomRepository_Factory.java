/*
 * Creates ShowroomRepository objects for Dagger from a network repository and two showroom visit
 * mappers, one for config and one for lookups by id. The three providers are stored when the
 * factory is built and asked for values only in get(). get() then passes the values to newInstance
 * in constructor order: network repository, config mapper, by-id mapper. The create overloads
 * accept either javax.inject or Dagger providers and produce the same factory.
 */
package com.privivel.vinconnect.leads.showroom.data;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.dashboard.showroom.data.remote.ShowroomVisitByIdMapper;
import com.privivel.vinconnect.dashboard.showroom.data.remote.ShowroomVisitConfigMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShowroomRepository_Factory implements Factory<ShowroomRepository> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ShowroomVisitConfigMapper> showroomVisitConfigMapperProvider;

  private final Provider<ShowroomVisitByIdMapper> showroomVisitByIdMapperProvider;

  public ShowroomRepository_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ShowroomVisitConfigMapper> showroomVisitConfigMapperProvider,
      Provider<ShowroomVisitByIdMapper> showroomVisitByIdMapperProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.showroomVisitConfigMapperProvider = showroomVisitConfigMapperProvider;
    this.showroomVisitByIdMapperProvider = showroomVisitByIdMapperProvider;
  }

  @Override
  public ShowroomRepository get() {
    // Nothing here caches the repository, so every call returns a new ShowroomRepository built
    // from fresh provider reads.
    return newInstance(networkRepositoryProvider.get(), showroomVisitConfigMapperProvider.get(), showroomVisitByIdMapperProvider.get());
  }

  public static ShowroomRepository_Factory create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ShowroomVisitConfigMapper> showroomVisitConfigMapperProvider,
      javax.inject.Provider<ShowroomVisitByIdMapper> showroomVisitByIdMapperProvider) {
    // Each javax.inject provider is adapted so the factory stores only Dagger providers.
    return new ShowroomRepository_Factory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(showroomVisitConfigMapperProvider), Providers.asDaggerProvider(showroomVisitByIdMapperProvider));
  }

  public static ShowroomRepository_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ShowroomVisitConfigMapper> showroomVisitConfigMapperProvider,
      Provider<ShowroomVisitByIdMapper> showroomVisitByIdMapperProvider) {
    return new ShowroomRepository_Factory(networkRepositoryProvider, showroomVisitConfigMapperProvider, showroomVisitByIdMapperProvider);
  }

  public static ShowroomRepository newInstance(NetworkRepository networkRepository,
      ShowroomVisitConfigMapper showroomVisitConfigMapper,
      ShowroomVisitByIdMapper showroomVisitByIdMapper) {
    // Callers that already hold the three dependencies can use this without any providers.
    return new ShowroomRepository(networkRepository, showroomVisitConfigMapper, showroomVisitByIdMapper);
  }
}
