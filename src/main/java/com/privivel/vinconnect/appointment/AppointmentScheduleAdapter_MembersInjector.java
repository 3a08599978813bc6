/*
 * Assigns the adapter's network repository from a provider. Both create overloads yield the same
 * injector, the second first wrapping a javax provider as a Dagger one. injectMembers asks the
 * provider for a value on each call and writes it straight into the package-visible field.
 */
package com.privivel.vinconnect.appointment;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppointmentScheduleAdapter_MembersInjector implements MembersInjector<AppointmentScheduleAdapter> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public AppointmentScheduleAdapter_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<AppointmentScheduleAdapter> create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new AppointmentScheduleAdapter_MembersInjector(networkRepositoryProvider);
  }

  public static MembersInjector<AppointmentScheduleAdapter> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new AppointmentScheduleAdapter_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider));
  }

  @Override
  public void injectMembers(AppointmentScheduleAdapter instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Can be called on its own with a ready value; injectMembers uses it after fetching from the
   * provider.
   */
  public static void injectNetworkRepository(AppointmentScheduleAdapter instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
