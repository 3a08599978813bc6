/*
 * Builds GetAllLeadVehiclesUseCase objects for Dagger from one TradeInRepository provider. The
 * provider is stored at construction and read on each get(), and newInstance performs the actual
 * construction. The javax.inject create overload converts its provider with
 * Providers.asDaggerProvider before building the same factory.
 */
package com.privivel.vinconnect.leads.tradein.usecase;

import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetAllLeadVehiclesUseCase_Factory implements Factory<GetAllLeadVehiclesUseCase> {
  private final Provider<TradeInRepository> tradeInRepositoryProvider;

  public GetAllLeadVehiclesUseCase_Factory(Provider<TradeInRepository> tradeInRepositoryProvider) {
    this.tradeInRepositoryProvider = tradeInRepositoryProvider;
  }

  @Override
  public GetAllLeadVehiclesUseCase get() {
    // Each call reads the provider again and returns a new use case.
    return newInstance(tradeInRepositoryProvider.get());
  }

  public static GetAllLeadVehiclesUseCase_Factory create(javax.inject.Provider<TradeInRepository> tradeInRepositoryProvider) {
    return new GetAllLeadVehiclesUseCase_Factory(Providers.asDaggerProvider(tradeInRepositoryProvider));
  }

  public static GetAllLeadVehiclesUseCase_Factory create(Provider<TradeInRepository> tradeInRepositoryProvider) {
    return new GetAllLeadVehiclesUseCase_Factory(tradeInRepositoryProvider);
  }

  public static GetAllLeadVehiclesUseCase newInstance(TradeInRepository tradeInRepository) {
    return new GetAllLeadVehiclesUseCase(tradeInRepository);
  }
}
