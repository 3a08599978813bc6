/*
 * Supplies UpdateLeadTradeInUseCase objects to Dagger, each built from a TradeInRepository. The
 * constructor keeps the provider, get() reads it and delegates to newInstance, and the two create
 * overloads differ only in wrapping a javax.inject provider.
 */
package com.privivel.vinconnect.leads.tradein.usecase;

import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateLeadTradeInUseCase_Factory implements Factory<UpdateLeadTradeInUseCase> {
  private final Provider<TradeInRepository> tradeInRepositoryProvider;

  public UpdateLeadTradeInUseCase_Factory(Provider<TradeInRepository> tradeInRepositoryProvider) {
    this.tradeInRepositoryProvider = tradeInRepositoryProvider;
  }

  @Override
  public UpdateLeadTradeInUseCase get() {
    // No caching happens here: each call makes a new use case.
    return newInstance(tradeInRepositoryProvider.get());
  }

  public static UpdateLeadTradeInUseCase_Factory create(javax.inject.Provider<TradeInRepository> tradeInRepositoryProvider) {
    return new UpdateLeadTradeInUseCase_Factory(Providers.asDaggerProvider(tradeInRepositoryProvider));
  }

  public static UpdateLeadTradeInUseCase_Factory create(Provider<TradeInRepository> tradeInRepositoryProvider) {
    return new UpdateLeadTradeInUseCase_Factory(tradeInRepositoryProvider);
  }

  public static UpdateLeadTradeInUseCase newInstance(TradeInRepository tradeInRepository) {
    return new UpdateLeadTradeInUseCase(tradeInRepository);
  }
}
