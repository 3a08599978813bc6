/*
 * Sets the single networkRepository field of an existing MemoEditActivity: injectMembers takes one
 * value from the stored provider and passes it to the static setter, which can also be called on
 * its own.
 */
package com.privivel.vinconnect.customers;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MemoEditActivity_MembersInjector implements MembersInjector<MemoEditActivity> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public MemoEditActivity_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<MemoEditActivity> create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new MemoEditActivity_MembersInjector(networkRepositoryProvider);
  }

  /**
   * Overload for javax.inject providers; the wrapping means the constructor stores only Dagger's
   * Provider type.
   */
  public static MembersInjector<MemoEditActivity> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new MemoEditActivity_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider));
  }

  @Override
  public void injectMembers(MemoEditActivity instance) {
    // The provider is asked again on every injectMembers call.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectNetworkRepository(MemoEditActivity instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
