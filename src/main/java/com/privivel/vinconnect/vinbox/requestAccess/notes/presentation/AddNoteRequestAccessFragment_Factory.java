/*
 * Creates AddNoteRequestAccessFragment instances for Dagger. The fragment is built with its
 * no-argument constructor, and then three fields are set in turn from three providers. settings
 * and networkRepository go through BaseFragment_MembersInjector, and viewModelFactory goes through
 * AddNoteRequestAccessFragment_MembersInjector. get therefore makes the same writes as that
 * injector's injectMembers, but on a fragment it has just made itself, and it asks every provider
 * once per call.
 */
package com.privivel.vinconnect.vinbox.requestAccess.notes.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddNoteRequestAccessFragment_Factory implements Factory<AddNoteRequestAccessFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddNoteRequestAccessFragment_Factory(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AddNoteRequestAccessFragment get() {
    AddNoteRequestAccessFragment instance = newInstance();
    // The settings and network repository handled by BaseFragment_MembersInjector are set before
    // this fragment's own view model factory; none of the three is set while the constructor runs.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    AddNoteRequestAccessFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static AddNoteRequestAccessFragment_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Wraps each javax.inject provider so the constructor receives dagger.internal providers in
    // the same order.
    return new AddNoteRequestAccessFragment_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  public static AddNoteRequestAccessFragment_Factory create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddNoteRequestAccessFragment_Factory(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Performs no injection, so a fragment made here alone has none of the three fields set.
   */
  public static AddNoteRequestAccessFragment newInstance() {
    return new AddNoteRequestAccessFragment();
  }
}
