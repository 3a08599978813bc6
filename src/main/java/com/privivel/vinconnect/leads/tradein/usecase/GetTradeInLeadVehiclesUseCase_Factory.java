/*
 * Creates GetTradeInLeadVehiclesUseCase objects for Dagger around a TradeInRepository. get() pulls
 * the repository from the stored provider and passes it to newInstance, the only spot that calls
 * the use case constructor. Either create overload yields the same factory; the javax.inject
 * variant wraps its provider first.
 */
package com.privivel.vinconnect.leads.tradein.usecase;

import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetTradeInLeadVehiclesUseCase_Factory implements Factory<GetTradeInLeadVehiclesUseCase> {
  private final Provider<TradeInRepository> tradeInRepositoryProvider;

  public GetTradeInLeadVehiclesUseCase_Factory(Provider<TradeInRepository> tradeInRepositoryProvider) {
    this.tradeInRepositoryProvider = tradeInRepositoryProvider;
  }

  @Override
  public GetTradeInLeadVehiclesUseCase get() {
    // The repository is resolved here on every call, not at factory construction.
    return newInstance(tradeInRepositoryProvider.get());
  }

  public static GetTradeInLeadVehiclesUseCase_Factory create(javax.inject.Provider<TradeInRepository> tradeInRepositoryProvider) {
    return new GetTradeInLeadVehiclesUseCase_Factory(Providers.asDaggerProvider(tradeInRepositoryProvider));
  }

  public static GetTradeInLeadVehiclesUseCase_Factory create(Provider<TradeInRepository> tradeInRepositoryProvider) {
    return new GetTradeInLeadVehiclesUseCase_Factory(tradeInRepositoryProvider);
  }

  public static GetTradeInLeadVehiclesUseCase newInstance(TradeInRepository tradeInRepository) {
    return new GetTradeInLeadVehiclesUseCase(tradeInRepository);
  }
}
