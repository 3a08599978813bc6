/*
 * Produces a DealerDealExchangeRepository from a UserDealerRepositoryImpl and a
 * DealerDealExchangeMapper. get() resolves both providers in that order and passes them to the
 * static helper, which delegates to the companion module method and throws if the result is null.
 * Both create overloads end in the same constructor; the one taking javax.inject providers wraps
 * them first.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.info.data.DealerDealExchangeMapper;
import com.privivel.vinconnect.customers.info.data.DealerDealExchangeRepository;
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.provideDealerDealExchangeRepository; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory implements Factory<DealerDealExchangeRepository> {
  /**
   * Typed as the concrete class UserDealerRepositoryImpl, so a binding for exactly that type must
   * exist in the graph.
   */
  private final Provider<UserDealerRepositoryImpl> dealerRepositoryImplProvider;

  private final Provider<DealerDealExchangeMapper> dealerDealExchangeMapperProvider;

  public CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory(Provider<UserDealerRepositoryImpl> dealerRepositoryImplProvider,
      Provider<DealerDealExchangeMapper> dealerDealExchangeMapperProvider) {
    this.dealerRepositoryImplProvider = dealerRepositoryImplProvider;
    this.dealerDealExchangeMapperProvider = dealerDealExchangeMapperProvider;
  }

  @Override
  public DealerDealExchangeRepository get() {
    // The dealer repository is resolved before the mapper, so a failure in the first stops the
    // second from being requested.
    return provideDealerDealExchangeRepository(dealerRepositoryImplProvider.get(), dealerDealExchangeMapperProvider.get());
  }

  public static CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory create(javax.inject.Provider<UserDealerRepositoryImpl> dealerRepositoryImplProvider,
      javax.inject.Provider<DealerDealExchangeMapper> dealerDealExchangeMapperProvider) {
    return new CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory(Providers.asDaggerProvider(dealerRepositoryImplProvider), Providers.asDaggerProvider(dealerDealExchangeMapperProvider));
  }

  public static CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory create(Provider<UserDealerRepositoryImpl> dealerRepositoryImplProvider,
      Provider<DealerDealExchangeMapper> dealerDealExchangeMapperProvider) {
    // Stores Dagger providers as given, with no wrapping.
    return new CustomersModule_Companion_ProvideDealerDealExchangeRepositoryFactory(dealerRepositoryImplProvider, dealerDealExchangeMapperProvider);
  }

  public static DealerDealExchangeRepository provideDealerDealExchangeRepository(UserDealerRepositoryImpl dealerRepositoryImpl,
      DealerDealExchangeMapper dealerDealExchangeMapper) {
    // Returns the module's object unchanged when it is non-null. A null result throws instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideDealerDealExchangeRepository(dealerRepositoryImpl, dealerDealExchangeMapper));
  }
}
