/*
 * Fills the two injectable fields of a DealerWorker that already exists, instead of constructing
 * one. injectMembers reads each provider once per call and assigns the results through the static
 * inject methods. Because injection happens on a built instance, the worker's constructor runs
 * before networkRepository and dealerRepository are assigned.
 */
package com.privivel.vinconnect.leads.repository;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DealerWorker_MembersInjector implements MembersInjector<DealerWorker> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<UserDealerRepositoryImpl> dealerRepositoryProvider;

  public DealerWorker_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<UserDealerRepositoryImpl> dealerRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.dealerRepositoryProvider = dealerRepositoryProvider;
  }

  public static MembersInjector<DealerWorker> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<UserDealerRepositoryImpl> dealerRepositoryProvider) {
    return new DealerWorker_MembersInjector(networkRepositoryProvider, dealerRepositoryProvider);
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static MembersInjector<DealerWorker> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<UserDealerRepositoryImpl> dealerRepositoryProvider) {
    return new DealerWorker_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(dealerRepositoryProvider));
  }

  @Override
  public void injectMembers(DealerWorker instance) {
    // The network repository is assigned first. If the dealer provider then throws, the worker
    // keeps the new network repository but not a dealer repository.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectDealerRepository(instance, dealerRepositoryProvider.get());
  }

  /**
   * Writes straight to the worker's field, so that field must not be private and must stay visible
   * to this package. Being static, it can also set this one field on its own.
   */
  public static void injectNetworkRepository(DealerWorker instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectDealerRepository(DealerWorker instance,
      UserDealerRepositoryImpl dealerRepository) {
    instance.dealerRepository = dealerRepository;
  }
}
