/*
 * Gives a BuyingSignalsOnlineActivity its NetworkRepository. The provider stored at construction
 * is asked once per injectMembers call, and the static setter writes the result into the
 * activity's field.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for BuyingSignalsOnlineActivity: sets its @Inject fields (networkRepo).
 */
public final class BuyingSignalsOnlineActivity_MembersInjector implements MembersInjector<BuyingSignalsOnlineActivity> {
  private final Provider<NetworkRepository> networkRepoProvider;

  public BuyingSignalsOnlineActivity_MembersInjector(Provider<NetworkRepository> networkRepoProvider) {
    this.networkRepoProvider = networkRepoProvider;
  }

  public static MembersInjector<BuyingSignalsOnlineActivity> create(Provider<NetworkRepository> networkRepoProvider) {
    return new BuyingSignalsOnlineActivity_MembersInjector(networkRepoProvider);
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with asDaggerProvider for the shared
   * constructor.
   */
  public static MembersInjector<BuyingSignalsOnlineActivity> create(javax.inject.Provider<NetworkRepository> networkRepoProvider) {
    return new BuyingSignalsOnlineActivity_MembersInjector(Providers.asDaggerProvider(networkRepoProvider));
  }

  @Override
  public void injectMembers(BuyingSignalsOnlineActivity instance) {
    injectNetworkRepo(instance, networkRepoProvider.get());
  }

  /**
   * A direct field write with no null check; calling it again replaces the earlier repository.
   */
  public static void injectNetworkRepo(BuyingSignalsOnlineActivity instance, NetworkRepository networkRepo) {
    instance.networkRepo = networkRepo;
  }
}
