/*
 * Fills a TaskEditFragment's dependencies from three providers fixed at construction. Settings and
 * the network repository are written through BaseFragment_MembersInjector's static setters, while
 * the vehicle source data is written here. The create overloads match the constructor, and the
 * javax.inject one adapts its providers through Providers.asDaggerProvider first.
 */
package com.privivel.vinconnect.tasks;

import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TaskEditFragment_MembersInjector implements MembersInjector<TaskEditFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<VehicleSourceData> vehicleSourceDataProvider;

  public TaskEditFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.vehicleSourceDataProvider = vehicleSourceDataProvider;
  }

  public static MembersInjector<TaskEditFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider) {
    return new TaskEditFragment_MembersInjector(
        settingsProvider, networkRepositoryProvider, vehicleSourceDataProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so both create overloads yield
   * the same kind of injector.
   */
  public static MembersInjector<TaskEditFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<VehicleSourceData> vehicleSourceDataProvider) {
    return new TaskEditFragment_MembersInjector(
        Providers.asDaggerProvider(settingsProvider),
        Providers.asDaggerProvider(networkRepositoryProvider),
        Providers.asDaggerProvider(vehicleSourceDataProvider));
  }

  @Override
  public void injectMembers(TaskEditFragment instance) {
    // This class has no setters for settings or the network repository; changes to how they are
    // assigned belong in BaseFragment_MembersInjector. They are set before the vehicle source
    // data, and a failing get() stops the later assignments.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(
        instance, networkRepositoryProvider.get());
    injectVehicleSourceData(instance, vehicleSourceDataProvider.get());
  }

  /**
   * Plain field write with no null check, usable on its own to set just this one field.
   */
  public static void injectVehicleSourceData(
      TaskEditFragment instance, VehicleSourceData vehicleSourceData) {
    instance.vehicleSourceData = vehicleSourceData;
  }
}
