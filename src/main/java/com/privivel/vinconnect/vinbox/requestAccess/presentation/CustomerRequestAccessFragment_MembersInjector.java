/*
 * Fills the dependencies of a CustomerRequestAccessFragment after the fragment object already
 * exists, using Dagger providers held since construction. injectMembers first sets the two fields
 * declared on the base fragment through BaseFragment_MembersInjector, then the fragment's own
 * viewModelFactory field. Each injectMembers call asks every provider for a value again, so
 * whether fragments share instances depends on how those providers are scoped.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerRequestAccessFragment_MembersInjector implements MembersInjector<CustomerRequestAccessFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerRequestAccessFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerRequestAccessFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerRequestAccessFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Overload for callers holding javax.inject providers; each is wrapped with
   * Providers.asDaggerProvider so one constructor and one set of fields serve both provider kinds.
   */
  public static MembersInjector<CustomerRequestAccessFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerRequestAccessFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerRequestAccessFragment instance) {
    // Base-class fields go in first through the base injector's static helpers, so the setup
    // shared by every fragment of that base is kept in one place.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessFragment.viewModelFactory")
  public static void injectViewModelFactory(CustomerRequestAccessFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain field assignment: viewModelFactory must stay visible to this package for it to
    // compile, and the field path in the annotation above must match if the field is renamed.
    instance.viewModelFactory = viewModelFactory;
  }
}
