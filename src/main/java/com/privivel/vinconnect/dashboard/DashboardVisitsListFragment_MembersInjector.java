/*
 * Fills a DashboardVisitsListFragment's injected fields: the settings and network repository,
 * written through BaseFragment_MembersInjector, and the fragment's own viewModelFactory.
 * injectMembers calls the base injector's static methods first and then sets viewModelFactory
 * here, so the base fields are set before the fragment's own. Only the viewModelFactory field has
 * an inject method in this class.
 */
package com.privivel.vinconnect.dashboard;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DashboardVisitsListFragment_MembersInjector implements MembersInjector<DashboardVisitsListFragment> {
  /**
   * Held only to pass to BaseFragment_MembersInjector.injectSettings; this class writes no
   * settings field itself.
   */
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The parameter order (settings, network repository, view model factory) is shared by both
   * create overloads and matches the order injectMembers uses.
   */
  public DashboardVisitsListFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DashboardVisitsListFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DashboardVisitsListFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<DashboardVisitsListFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Each of the three javax.inject providers is wrapped on its own; the overloads cannot mix the
    // two provider kinds.
    return new DashboardVisitsListFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(DashboardVisitsListFragment instance) {
    // If the settings provider throws, neither the network repository nor viewModelFactory is set.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Names the exact field, by owner class and field name, that this method writes.
   */
  @InjectedFieldSignature("com.privivel.vinconnect.dashboard.DashboardVisitsListFragment.viewModelFactory")
  public static void injectViewModelFactory(DashboardVisitsListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
