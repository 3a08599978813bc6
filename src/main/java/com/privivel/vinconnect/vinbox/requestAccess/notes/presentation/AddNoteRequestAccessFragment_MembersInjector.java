/*
 * Sets three fields on an AddNoteRequestAccessFragment that has already been created elsewhere.
 * injectMembers pulls one value from each provider. It writes settings and networkRepository
 * through the static methods of BaseFragment_MembersInjector, then viewModelFactory through this
 * class's own injectViewModelFactory. AddNoteRequestAccessFragment_Factory calls that same static
 * method, so both ways of obtaining the fragment end with the same three assignments.
 */
package com.privivel.vinconnect.vinbox.requestAccess.notes.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddNoteRequestAccessFragment_MembersInjector implements MembersInjector<AddNoteRequestAccessFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddNoteRequestAccessFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddNoteRequestAccessFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddNoteRequestAccessFragment_MembersInjector(settingsProvider, networkRepositoryProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<AddNoteRequestAccessFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Both create overloads store the same provider types; this one wraps each javax.inject
    // provider first.
    return new AddNoteRequestAccessFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(AddNoteRequestAccessFragment instance) {
    // Fields handled by BaseFragment_MembersInjector come first and this fragment's own field
    // last, the same order AddNoteRequestAccessFragment_Factory.get uses.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddNoteRequestAccessFragment instance,
      ViewModelFactory viewModelFactory) {
    // Replaces any factory already set; the field must be visible from this package for the
    // assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
