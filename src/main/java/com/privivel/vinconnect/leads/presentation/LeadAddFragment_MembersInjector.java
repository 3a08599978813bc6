/*
 * Fills the injectable fields of a LeadAddFragment that already exists, since members injection
 * works on built objects rather than through constructors. injectMembers first sets the settings
 * and network repository that the base fragment declares, through BaseFragment_MembersInjector. It
 * then sets this fragment's own vehicle source data and view model factory. Every value is pulled
 * from its provider at injection time, so calling injectMembers again on the same fragment reads
 * the providers again and overwrites all four fields.
 */
package com.privivel.vinconnect.leads.presentation;

import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadAddFragment_MembersInjector implements MembersInjector<LeadAddFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<VehicleSourceData> vehicleSourceDataProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LeadAddFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.vehicleSourceDataProvider = vehicleSourceDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LeadAddFragment> create(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LeadAddFragment_MembersInjector(settingsProvider, networkRepositoryProvider, vehicleSourceDataProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<LeadAddFragment> create(javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<VehicleSourceData> vehicleSourceDataProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LeadAddFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(vehicleSourceDataProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(LeadAddFragment instance) {
    // The base fields are set by the base class's injector, the same two calls
    // LeadsFragment_MembersInjector makes, so their assignment code is kept in one place.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectVehicleSourceData(instance, vehicleSourceDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectVehicleSourceData(LeadAddFragment instance, VehicleSourceData vehicleSourceData) {
    // Writes the field directly, so vehicleSourceData must not be private in LeadAddFragment,
    // because this injector is a separate class.
    instance.vehicleSourceData = vehicleSourceData;
  }

  public static void injectViewModelFactory(LeadAddFragment instance, ViewModelFactory viewModelFactory) {
    // Static so the single field can be set without building the injector; it overwrites any value
    // the fragment already holds.
    instance.viewModelFactory = viewModelFactory;
  }
}
