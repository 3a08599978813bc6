/*
 * Sets the single NetworkRepository field of an AppointmentDayAdapter, taking a value from its
 * provider on each injectMembers call. The two create factories differ only in the provider type
 * they accept; a javax.inject provider is wrapped first.
 */
package com.privivel.vinconnect.appointment;

import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppointmentDayAdapter_MembersInjector implements MembersInjector<AppointmentDayAdapter> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public AppointmentDayAdapter_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<AppointmentDayAdapter> create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new AppointmentDayAdapter_MembersInjector(networkRepositoryProvider);
  }

  public static MembersInjector<AppointmentDayAdapter> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new AppointmentDayAdapter_MembersInjector(Providers.asDaggerProvider(networkRepositoryProvider));
  }

  @Override
  public void injectMembers(AppointmentDayAdapter instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectNetworkRepository(AppointmentDayAdapter instance,
      NetworkRepository networkRepository) {
    // A plain field write with no null check; whatever value is passed is stored as is.
    instance.networkRepository = networkRepository;
  }
}
