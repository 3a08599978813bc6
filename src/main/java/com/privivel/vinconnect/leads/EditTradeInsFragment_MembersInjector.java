/*
 * Dagger members injector for EditTradeInsFragment. It fills three fields: settings and network
 * repository through BaseFragment_MembersInjector, and viewModelFactory directly. One create
 * overload accepts Dagger's internal Provider, and the other wraps javax.inject providers with
 * Providers.asDaggerProvider. Each injectMembers call calls get() on every provider, so whether
 * fragments share instances depends on how those providers are scoped.
 */
package com.privivel.vinconnect.leads;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("NullableProblems")
public final class EditTradeInsFragment_MembersInjector implements MembersInjector<EditTradeInsFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EditTradeInsFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditTradeInsFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditTradeInsFragment_MembersInjector(settingsProvider, networkRepositoryProvider,
        viewModelFactoryProvider);
  }

  /**
   * Adapts javax.inject providers to Dagger's internal Provider type before building the same
   * injector.
   */
  public static MembersInjector<EditTradeInsFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditTradeInsFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider),
        Providers.asDaggerProvider(networkRepositoryProvider),
        Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(EditTradeInsFragment instance) {
    // Fills the base-fragment fields first, then the field declared on this fragment.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditTradeInsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain field assignment, so viewModelFactory must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
