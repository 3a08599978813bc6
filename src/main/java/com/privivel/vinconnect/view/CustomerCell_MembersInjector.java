/*
 * Sets the networkRepository field of a CustomerCell from a provider. The two create overloads
 * accept a Dagger or a javax.inject provider, wrapping the latter with Providers.asDaggerProvider;
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectNetworkRepository, which assigns the field directly, so that field must be visible from
 * this package.
 */
package com.privivel.vinconnect.view;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerCell_MembersInjector implements MembersInjector<CustomerCell> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public CustomerCell_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<CustomerCell> create(Provider<NetworkRepository> networkRepositoryProvider) {
    return new CustomerCell_MembersInjector(networkRepositoryProvider);
  }

  public static MembersInjector<CustomerCell> create(javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new CustomerCell_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider));}

  @Override
  public void injectMembers(CustomerCell instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectNetworkRepository(CustomerCell instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
