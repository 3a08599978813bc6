/*
 * Sets the networkRepository field of a CustomerAddDialog from a single provider. The provider is
 * either passed in directly or wrapped from a javax.inject provider by the second create overload.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerAddDialog_MembersInjector implements MembersInjector<CustomerAddDialog> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public CustomerAddDialog_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<CustomerAddDialog> create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new CustomerAddDialog_MembersInjector(networkRepositoryProvider);
  }

  public static MembersInjector<CustomerAddDialog> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new CustomerAddDialog_MembersInjector(
            Providers.asDaggerProvider(networkRepositoryProvider));
  }

  /**
   * Calls get on every injection, so each dialog receives whatever the provider returns at that
   * moment.
   */
  @Override
  public void injectMembers(CustomerAddDialog instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectNetworkRepository(CustomerAddDialog instance,
      NetworkRepository networkRepository) {
    // Writes the field directly, so CustomerAddDialog.networkRepository must stay visible to this
    // package.
    instance.networkRepository = networkRepository;
  }
}
