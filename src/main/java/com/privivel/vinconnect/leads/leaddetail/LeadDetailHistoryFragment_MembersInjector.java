/*
 * Fills the injectable fields of a LeadDetailHistoryFragment from four providers. Settings and the
 * network repository are fields of the base fragment type, so they are set through
 * BaseFragment_MembersInjector. The view model factory and the ground control flag use case are
 * set by the static helpers in this class. Each injectMembers call asks every provider for a value
 * once. Whether a fragment gets shared or fresh objects depends on how those providers are scoped.
 */
package com.privivel.vinconnect.leads.leaddetail;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadDetailHistoryFragment_MembersInjector implements MembersInjector<LeadDetailHistoryFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  public LeadDetailHistoryFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
  }

  public static MembersInjector<LeadDetailHistoryFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new LeadDetailHistoryFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider, groundControlFlagEnabledUseCaseProvider);
  }

  /**
   * Takes javax.inject providers and wraps each one with Providers.asDaggerProvider, so both
   * create overloads end up storing the same Dagger Provider type.
   */
  public static MembersInjector<LeadDetailHistoryFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider,
      javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new LeadDetailHistoryFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider), Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider));
  }

  @Override
  public void injectMembers(LeadDetailHistoryFragment instance) {
    // The base-type fields are filled first by delegating to the base injector. The fragment's own
    // fields follow. None of these assignments reads another, so their order affects only the
    // order in which the providers are called.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
  }

  /**
   * Static so a caller that already holds a ViewModelFactory can set the field without building an
   * injector. It writes the field directly, so the fragment must declare viewModelFactory with at
   * least package visibility.
   */
  public static void injectViewModelFactory(LeadDetailHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly, like injectViewModelFactory, with the same visibility requirement
   * on the fragment.
   */
  public static void injectGroundControlFlagEnabledUseCase(LeadDetailHistoryFragment instance,
      GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase) {
    instance.groundControlFlagEnabledUseCase = groundControlFlagEnabledUseCase;
  }
}
