/*
 * Fills the four dependency fields of an AppointmentDetailsFragment from four providers. The
 * settings and network repository are written through the static setters of
 * BaseFragment_MembersInjector, while the back-stack manager and vehicle source data use this
 * class's own setters. A caller builds the injector once with either create factory, then calls
 * injectMembers for each fragment. Only the providers are kept between calls.
 */
package com.privivel.vinconnect.appointment;

import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.util.BackStackManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppointmentDetailsFragment_MembersInjector implements MembersInjector<AppointmentDetailsFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<BackStackManager> backStackManagerProvider;

  private final Provider<VehicleSourceData> vehicleSourceDataProvider;

  /**
   * Keeps the providers without checking them; nothing is fetched until injectMembers runs.
   */
  public AppointmentDetailsFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.backStackManagerProvider = backStackManagerProvider;
    this.vehicleSourceDataProvider = vehicleSourceDataProvider;
  }

  public static MembersInjector<AppointmentDetailsFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider) {
    return new AppointmentDetailsFragment_MembersInjector(settingsProvider, networkRepositoryProvider, backStackManagerProvider, vehicleSourceDataProvider);
  }

  public static MembersInjector<AppointmentDetailsFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<BackStackManager> backStackManagerProvider,
      javax.inject.Provider<VehicleSourceData> vehicleSourceDataProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider, so both factories hand the
    // constructor the same provider type.
    return new AppointmentDetailsFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(backStackManagerProvider), Providers.asDaggerProvider(vehicleSourceDataProvider));
  }

  @Override
  public void injectMembers(AppointmentDetailsFragment instance) {
    // The fields handled by BaseFragment_MembersInjector are set first, then the fragment's own.
    // Each provider's get() is called once, and if one throws, the later fields are left unset.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectBackStackManager(instance, backStackManagerProvider.get());
    injectVehicleSourceData(instance, vehicleSourceDataProvider.get());
  }

  public static void injectBackStackManager(AppointmentDetailsFragment instance,
      BackStackManager backStackManager) {
    // Assigns directly, so the field must be visible from this package. There is no null check.
    instance.backStackManager = backStackManager;
  }

  public static void injectVehicleSourceData(AppointmentDetailsFragment instance,
      VehicleSourceData vehicleSourceData) {
    instance.vehicleSourceData = vehicleSourceData;
  }
}
