/*
 * Fills the injected fields of a RequestDetailsFragment that already exists, for cases where
 * something other than Dagger constructs the fragment. injectMembers takes one value from each
 * provider and writes the settings and network repository through BaseFragment_MembersInjector,
 * then sets viewModelFactory. The static injectViewModelFactory is also called by
 * RequestDetailsFragment_Factory.get, so both paths set that field the same way. The two create
 * overloads differ only in whether they take javax.inject or Dagger providers.
 */
package com.privivel.vinconnect.vinbox.requestDetails;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDetailsFragment_MembersInjector implements MembersInjector<RequestDetailsFragment> {
  /**
   * Providers are kept so each injectMembers call gets its values at injection time rather than at
   * construction.
   */
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RequestDetailsFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes Dagger providers as they are; the overload below wraps javax.inject providers first.
   */
  public static MembersInjector<RequestDetailsFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RequestDetailsFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<RequestDetailsFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so the fields have one
    // provider type.
    return new RequestDetailsFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(RequestDetailsFragment instance) {
    // Base-class fields are written first through the base fragment's own injector, then the
    // subclass field.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RequestDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must stay visible to this class in the same
    // package; making it private would break this line.
    instance.viewModelFactory = viewModelFactory;
  }
}
