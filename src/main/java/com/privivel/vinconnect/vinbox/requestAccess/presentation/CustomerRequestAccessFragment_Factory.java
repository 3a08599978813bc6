/*
 * Creates CustomerRequestAccessFragment objects for Dagger. get() builds a fragment with its
 * no-argument constructor. It then injects settings and a network repository through
 * BaseFragment_MembersInjector, and a ViewModelFactory through the fragment's own members
 * injector. Each get() asks every provider again, so the providers decide whether dependencies are
 * shared between fragments. The two create() overloads differ only in provider type.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerRequestAccessFragment_Factory implements Factory<CustomerRequestAccessFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerRequestAccessFragment_Factory(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public CustomerRequestAccessFragment get() {
    CustomerRequestAccessFragment instance = newInstance();
    // Base-class members are injected first, then the fragment's own ViewModelFactory.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    CustomerRequestAccessFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static CustomerRequestAccessFragment_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the Dagger Provider type
    // that the fields hold.
    return new CustomerRequestAccessFragment_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  public static CustomerRequestAccessFragment_Factory create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerRequestAccessFragment_Factory(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  public static CustomerRequestAccessFragment newInstance() {
    // Performs no injection. Only get() fills the injected members after construction.
    return new CustomerRequestAccessFragment();
  }
}
