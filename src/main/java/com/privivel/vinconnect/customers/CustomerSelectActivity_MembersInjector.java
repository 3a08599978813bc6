/*
 * Sets the networkRepository field of a CustomerSelectActivity from one provider. The second
 * create overload first wraps a javax.inject provider with Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerSelectActivity_MembersInjector implements MembersInjector<CustomerSelectActivity> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public CustomerSelectActivity_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<CustomerSelectActivity> create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new CustomerSelectActivity_MembersInjector(networkRepositoryProvider);
  }

  public static MembersInjector<CustomerSelectActivity> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new CustomerSelectActivity_MembersInjector(
            Providers.asDaggerProvider(networkRepositoryProvider));
  }

  /**
   * Reads the provider once per call, so injecting the activity again replaces the field with
   * whatever the provider returns then.
   */
  @Override
  public void injectMembers(CustomerSelectActivity instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector; this requires the field to be
   * non-private.
   */
  public static void injectNetworkRepository(CustomerSelectActivity instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
