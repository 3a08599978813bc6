/*
 * Dagger members injector for LeadAssignmentFragment. It holds providers for settings, the network
 * repository and the view-model factory. injectMembers pulls one value from each provider and
 * writes the first two through BaseFragment_MembersInjector and the third straight into the
 * fragment's viewModelFactory field. The create overload taking javax.inject providers wraps each
 * one with Providers.asDaggerProvider so both overloads build the same injector.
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
public final class LeadAssignmentFragment_MembersInjector implements MembersInjector<LeadAssignmentFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LeadAssignmentFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LeadAssignmentFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LeadAssignmentFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Bridges javax.inject providers to Dagger's internal type by wrapping each one.
   */
  public static MembersInjector<LeadAssignmentFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LeadAssignmentFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(LeadAssignmentFragment instance) {
    // Each call asks every provider for a value, so scoping decides whether two fragments get the
    // same objects.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LeadAssignmentFragment instance, ViewModelFactory viewModelFactory) {
    // Direct field write; the fragment's viewModelFactory field has to stay accessible from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
