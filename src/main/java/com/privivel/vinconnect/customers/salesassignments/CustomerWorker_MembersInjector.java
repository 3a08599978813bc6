/*
 * Sets the networkRepository field of a CustomerWorker from a stored NetworkRepository provider.
 * Each injectMembers call reads the provider once and writes through the static
 * injectNetworkRepository, which callers holding a repository can also call directly. The field is
 * written from outside the class, so CustomerWorker must keep it non-private and cannot rely on it
 * before injection runs.
 */
package com.privivel.vinconnect.customers.salesassignments;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerWorker: sets its @Inject fields (networkRepository).
 */
public final class CustomerWorker_MembersInjector implements MembersInjector<CustomerWorker> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public CustomerWorker_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<CustomerWorker> create(Provider<NetworkRepository> networkRepositoryProvider) {
    return new CustomerWorker_MembersInjector(networkRepositoryProvider);
  }

  public static MembersInjector<CustomerWorker> create(javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    // Wraps the javax.inject provider, so both overloads store a Dagger provider.
    return new CustomerWorker_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider));
  }

  @Override
  public void injectMembers(CustomerWorker instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectNetworkRepository(CustomerWorker instance, NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
