/*
 * A Dagger MembersInjector that fills SystemStatusFragment's fields from three providers. The
 * settings and network repository fields declared on BaseFragment are set through
 * BaseFragment_MembersInjector. The fragment's own viewModelFactory is assigned directly. Every
 * injectMembers call asks each provider for an instance, so the component's scoping decides
 * whether separate fragments receive the same objects.
 */
package com.privivel.vinconnect.authentication;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemStatusFragment_MembersInjector implements MembersInjector<SystemStatusFragment> {
  // The providers are only stored here and are resolved on each injectMembers call.
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SystemStatusFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // This overload takes Dagger's own Provider type and stores the providers unchanged.
  public static MembersInjector<SystemStatusFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SystemStatusFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  // This overload accepts javax.inject providers and adapts each one with
  // Providers.asDaggerProvider, so both provider kinds can build the same injector.
  public static MembersInjector<SystemStatusFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SystemStatusFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(SystemStatusFragment instance) {
    // The superclass fields are set before the subclass field.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SystemStatusFragment instance,
      ViewModelFactory viewModelFactory) {
    // A direct field write, so viewModelFactory must be a field accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
