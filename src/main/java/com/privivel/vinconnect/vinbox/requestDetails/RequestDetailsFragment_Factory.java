/*
 * Creates a RequestDetailsFragment and fills its injected fields with Dagger. get() builds a new
 * fragment through the no-argument constructor, writes the settings and network repository through
 * the base-fragment injector, then writes the view-model factory through this fragment's own
 * injector. Each call returns a new instance and takes one value from each provider. The two
 * create overloads accept either javax.inject or Dagger providers and wrap the former with
 * Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.vinbox.requestDetails;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDetailsFragment_Factory implements Factory<RequestDetailsFragment> {
  /**
   * Providers rather than values are stored, so each get() asks them again for what to inject.
   */
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RequestDetailsFragment_Factory(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public RequestDetailsFragment get() {
    // Construction comes first and field writes follow, base-class fields before the subclass's
    // viewModelFactory; the fragment is only fully set up after all three writes.
    RequestDetailsFragment instance = newInstance();
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    RequestDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one to Dagger's Provider type before building
   * the factory.
   */
  public static RequestDetailsFragment_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RequestDetailsFragment_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  public static RequestDetailsFragment_Factory create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RequestDetailsFragment_Factory(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Returns a fragment with no injected fields; callers that use this directly must inject it
   * themselves, as get() does.
   */
  public static RequestDetailsFragment newInstance() {
    return new RequestDetailsFragment();
  }
}
