/*
 * Fills the injected fields of an InventoryFilterAdvancedFragment for Dagger from three providers
 * kept since construction. injectMembers sets the inherited settings and network repository
 * through BaseFragment_MembersInjector, then the fragment's own vehicle source data. The create
 * overloads differ only in accepting Dagger or javax.inject providers; the latter are wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.inventory;

import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InventoryFilterAdvancedFragment_MembersInjector implements MembersInjector<InventoryFilterAdvancedFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<VehicleSourceData> vehicleSourceDataProvider;

  public InventoryFilterAdvancedFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.vehicleSourceDataProvider = vehicleSourceDataProvider;
  }

  public static MembersInjector<InventoryFilterAdvancedFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider) {
    return new InventoryFilterAdvancedFragment_MembersInjector(settingsProvider, networkRepositoryProvider, vehicleSourceDataProvider);
  }

  /**
   * Wraps all three javax.inject providers and passes them to the constructor in the same order as
   * the other overload, so both forms build equivalent injectors.
   */
  public static MembersInjector<InventoryFilterAdvancedFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<VehicleSourceData> vehicleSourceDataProvider) {
    return new InventoryFilterAdvancedFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(vehicleSourceDataProvider));
  }

  @Override
  public void injectMembers(InventoryFilterAdvancedFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectVehicleSourceData(instance, vehicleSourceDataProvider.get());
  }

  /**
   * Static, so another injector can reuse it to set just this field without creating an instance
   * of this class.
   */
  public static void injectVehicleSourceData(InventoryFilterAdvancedFragment instance,
      VehicleSourceData vehicleSourceData) {
    instance.vehicleSourceData = vehicleSourceData;
  }
}
