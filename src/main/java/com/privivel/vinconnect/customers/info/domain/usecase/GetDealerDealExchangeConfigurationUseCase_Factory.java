/*
 * Produces GetDealerDealExchangeConfigurationUseCase objects wired with a RemoteConfigManager and
 * a DealerDealExchangeRepository. The factory stores one provider per dependency. get() asks both
 * providers in turn, remote config first, and passes the two results to newInstance, which invokes
 * the constructor in the same order. create builds the factory from either Dagger or javax.inject
 * providers; the latter are wrapped through Providers.asDaggerProvider, so both paths end in the
 * same constructor.
 */
package com.privivel.vinconnect.customers.info.domain.usecase;

import com.privivel.vinconnect.customers.info.data.DealerDealExchangeRepository;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetDealerDealExchangeConfigurationUseCase_Factory implements Factory<GetDealerDealExchangeConfigurationUseCase> {
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<DealerDealExchangeRepository> dealerDealExchangeRepositoryProvider;

  public GetDealerDealExchangeConfigurationUseCase_Factory(
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<DealerDealExchangeRepository> dealerDealExchangeRepositoryProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.dealerDealExchangeRepositoryProvider = dealerDealExchangeRepositoryProvider;
  }

  @Override
  public GetDealerDealExchangeConfigurationUseCase get() {
    // Both providers are queried on each call, so each get() yields a new use case. The argument
    // order must match the parameter order of newInstance.
    return newInstance(remoteConfigManagerProvider.get(), dealerDealExchangeRepositoryProvider.get());
  }

  public static GetDealerDealExchangeConfigurationUseCase_Factory create(javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider,
      javax.inject.Provider<DealerDealExchangeRepository> dealerDealExchangeRepositoryProvider) {
    // Each javax.inject provider is wrapped separately, and the wrapped providers are passed in
    // the constructor's parameter order.
    return new GetDealerDealExchangeConfigurationUseCase_Factory(Providers.asDaggerProvider(remoteConfigManagerProvider), Providers.asDaggerProvider(dealerDealExchangeRepositoryProvider));
  }

  public static GetDealerDealExchangeConfigurationUseCase_Factory create(
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<DealerDealExchangeRepository> dealerDealExchangeRepositoryProvider) {
    return new GetDealerDealExchangeConfigurationUseCase_Factory(remoteConfigManagerProvider, dealerDealExchangeRepositoryProvider);
  }

  public static GetDealerDealExchangeConfigurationUseCase newInstance(
      RemoteConfigManager remoteConfigManager,
      DealerDealExchangeRepository dealerDealExchangeRepository) {
    return new GetDealerDealExchangeConfigurationUseCase(remoteConfigManager, dealerDealExchangeRepository);
  }
}
