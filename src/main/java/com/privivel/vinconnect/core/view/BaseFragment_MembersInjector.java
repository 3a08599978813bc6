/*
 * Fills a BaseFragment's settings and networkRepository fields from two providers. A caller builds
 * the injector through either create overload and then calls injectMembers once for each fragment.
 * Subclass injectors, such as those for CustomerEditFragment and CustomerListFragment, also call
 * the static setters here.
 */
package com.privivel.vinconnect.core.view;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public BaseFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new BaseFragment_MembersInjector(settingsProvider, networkRepositoryProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so callers holding either
   * provider type get the same kind of injector.
   */
  public static MembersInjector<BaseFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new BaseFragment_MembersInjector(
            Providers.asDaggerProvider(settingsProvider),
            Providers.asDaggerProvider(networkRepositoryProvider));
  }

  /**
   * Calls get on each provider when injection runs, not when the injector is built, so each
   * fragment receives whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectSettings(instance, settingsProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so BaseFragment.settings must stay visible from this package or
   * this line will not compile.
   */
  public static void injectSettings(BaseFragment instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectNetworkRepository(BaseFragment instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
