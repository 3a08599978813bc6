/*
 * Supplies CreateLeadTradeInUseCase objects to Dagger, each wrapping a TradeInRepository. get()
 * reads the stored provider and hands the repository to newInstance, which constructs the use
 * case. The create overloads differ only in whether the provider is a javax.inject one that needs
 * wrapping.
 */
package com.privivel.vinconnect.leads.tradein.usecase;

import com.privivel.vinconnect.leads.tradein.data.TradeInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateLeadTradeInUseCase_Factory implements Factory<CreateLeadTradeInUseCase> {
  private final Provider<TradeInRepository> tradeInRepositoryProvider;

  public CreateLeadTradeInUseCase_Factory(Provider<TradeInRepository> tradeInRepositoryProvider) {
    this.tradeInRepositoryProvider = tradeInRepositoryProvider;
  }

  @Override
  public CreateLeadTradeInUseCase get() {
    // No instance is cached; each call builds a new use case.
    return newInstance(tradeInRepositoryProvider.get());
  }

  public static CreateLeadTradeInUseCase_Factory create(javax.inject.Provider<TradeInRepository> tradeInRepositoryProvider) {
    return new CreateLeadTradeInUseCase_Factory(Providers.asDaggerProvider(tradeInRepositoryProvider));
  }

  public static CreateLeadTradeInUseCase_Factory create(Provider<TradeInRepository> tradeInRepositoryProvider) {
    return new CreateLeadTradeInUseCase_Factory(tradeInRepositoryProvider);
  }

  public static CreateLeadTradeInUseCase newInstance(TradeInRepository tradeInRepository) {
    return new CreateLeadTradeInUseCase(tradeInRepository);
  }
}
