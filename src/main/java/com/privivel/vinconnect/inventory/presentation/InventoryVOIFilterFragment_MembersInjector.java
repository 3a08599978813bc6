/*
 * Fills the injected fields of an InventoryVOIFilterFragment from three providers. injectMembers
 * first hands the two fields declared on the base fragment, settings and network repository, to
 * BaseFragment_MembersInjector. It then sets the fragment's own viewModelFactory, taking a fresh
 * value from each provider at that moment. The create overloads differ only in provider type:
 * javax.inject providers are wrapped into Dagger providers before construction.
 */
package com.privivel.vinconnect.inventory.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InventoryVOIFilterFragment_MembersInjector implements MembersInjector<InventoryVOIFilterFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public InventoryVOIFilterFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InventoryVOIFilterFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new InventoryVOIFilterFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Each javax.inject provider is adapted with Providers.asDaggerProvider, so the injector only
   * ever holds Dagger Provider fields.
   */
  public static MembersInjector<InventoryVOIFilterFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new InventoryVOIFilterFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(InventoryVOIFilterFragment instance) {
    // Base-class fields are set before the subclass field, in the order settings, network
    // repository, view model factory. Each provider's get() is called once per injection.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InventoryVOIFilterFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct field assignment, so viewModelFactory must stay visible to this package;
    // making it private would stop this line from compiling.
    instance.viewModelFactory = viewModelFactory;
  }
}
