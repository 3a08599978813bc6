/*
 * Fills the viewModelFactory field of an existing VinBoxFragment from a provider of
 * ViewModelFactory. injectMembers gets one value per call and passes it to the static
 * injectViewModelFactory. The create overloads differ only in whether the provider is a
 * javax.inject one that must first be wrapped.
 */
package com.privivel.vinconnect.vinbox;

import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VinBoxFragment_MembersInjector implements MembersInjector<VinBoxFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public VinBoxFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VinBoxFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new VinBoxFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static MembersInjector<VinBoxFragment> create(
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new VinBoxFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(VinBoxFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VinBoxFragment instance,
      ViewModelFactory viewModelFactory) {
    // Assigning from another class needs the field to be at least package-visible; a second call
    // replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
