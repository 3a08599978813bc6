/*
 * Sets the viewModelFactory field of a CustomerDetailsTasksFragment. A provider is stored at
 * construction, and each injectMembers call draws one ViewModelFactory from it and writes it
 * through the static helper.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerDetailsTasksFragment: sets its @Inject fields (viewModelFactory).
 */
public final class CustomerDetailsTasksFragment_MembersInjector implements MembersInjector<CustomerDetailsTasksFragment> {
  /**
   * Queried once per injectMembers call, never at construction.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerDetailsTasksFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerDetailsTasksFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsTasksFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static MembersInjector<CustomerDetailsTasksFragment> create(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Wraps the javax.inject provider into Dagger's Provider type before storing it.
    return new CustomerDetailsTasksFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerDetailsTasksFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CustomerDetailsTasksFragment instance, ViewModelFactory viewModelFactory) {
    // Direct field write with no null check. It replaces any earlier value, and the field must be
    // visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
