/*
 * Fills the viewModelFactory field of a NoteEditFragment from a stored provider. A caller builds
 * the injector through either create overload and then calls injectMembers on each fragment. Code
 * that already holds a factory can call the static injectViewModelFactory directly. The field is
 * written from outside its class, so it must stay non-private in NoteEditFragment.
 */
package com.privivel.vinconnect.customers.notes;

import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for NoteEditFragment: sets its @Inject fields (viewModelFactory).
 */
public final class NoteEditFragment_MembersInjector implements MembersInjector<NoteEditFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NoteEditFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NoteEditFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NoteEditFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static MembersInjector<NoteEditFragment> create(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so both overloads store the
    // same Dagger provider type.
    return new NoteEditFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(NoteEditFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NoteEditFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
