/*
 * Sets the injectable fields of a ShowroomVisitDetailsFragment from three providers fixed at
 * construction. injectMembers takes one value from each provider per call and assigns the settings
 * and network repository through BaseFragment_MembersInjector. It then assigns the view model
 * factory through the static helper below. Either create overload returns a new injector, and the
 * javax.inject overload adapts its providers first.
 */
package com.privivel.vinconnect.dashboard.showroom.view;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShowroomVisitDetailsFragment_MembersInjector implements MembersInjector<ShowroomVisitDetailsFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ShowroomVisitDetailsFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShowroomVisitDetailsFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Stores the given providers without calling them, so nothing is fetched until injectMembers
    // runs.
    return new ShowroomVisitDetailsFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<ShowroomVisitDetailsFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider so the stored fields keep a
    // single Provider type.
    return new ShowroomVisitDetailsFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(ShowroomVisitDetailsFragment instance) {
    // Base class fields are filled before the fragment's own field.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the fragment field that this method writes.
   */
  @InjectedFieldSignature("com.privivel.vinconnect.dashboard.showroom.view.ShowroomVisitDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(ShowroomVisitDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the field directly, so in the fragment it cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
