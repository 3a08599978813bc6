/*
 * Sets the network repository field of a LegacyNotificationWorker instance from a provider held by
 * this injector, looked up only when injectMembers runs.
 */
package com.privivel.vinconnect.notification;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LegacyNotificationWorker_MembersInjector implements MembersInjector<LegacyNotificationWorker> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public LegacyNotificationWorker_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<LegacyNotificationWorker> create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new LegacyNotificationWorker_MembersInjector(networkRepositoryProvider);
  }

  /**
   * Converts a javax.inject.Provider with Providers.asDaggerProvider, so both create overloads
   * build the injector the same way.
   */
  public static MembersInjector<LegacyNotificationWorker> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new LegacyNotificationWorker_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider));
  }

  /**
   * Overwrites any repository already set on the instance.
   */
  @Override
  public void injectMembers(LegacyNotificationWorker instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Writes the field directly and without a null check, so the worker's field must stay visible
   * within this package.
   */
  public static void injectNetworkRepository(LegacyNotificationWorker instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
