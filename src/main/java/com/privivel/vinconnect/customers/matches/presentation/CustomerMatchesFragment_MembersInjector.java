/*
 * Fills the dependency fields of a CustomerMatchesFragment after the fragment has been created,
 * taking one value from each of three Dagger providers per injection. The settings and network
 * repository are set through BaseFragment_MembersInjector, so these inherited fields are filled by
 * the same setters the base class uses. The view model factory is written directly by
 * injectViewModelFactory. The two create overloads differ only in which Provider type they accept.
 */
package com.privivel.vinconnect.customers.matches.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerMatchesFragment_MembersInjector implements MembersInjector<CustomerMatchesFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerMatchesFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerMatchesFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerMatchesFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<CustomerMatchesFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerMatchesFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerMatchesFragment instance) {
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CustomerMatchesFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must not be private for this class to
    // compile, and a null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
