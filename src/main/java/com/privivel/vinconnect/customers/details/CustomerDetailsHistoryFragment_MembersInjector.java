/*
 * Writes a ViewModelFactory into a CustomerDetailsHistoryFragment after construction. One provider
 * is held, and injectMembers asks it for a factory on every call. The static setter assigns the
 * field without checks, so a second injection replaces the first factory.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerDetailsHistoryFragment: sets its @Inject fields (viewModelFactory).
 */
public final class CustomerDetailsHistoryFragment_MembersInjector implements MembersInjector<CustomerDetailsHistoryFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerDetailsHistoryFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerDetailsHistoryFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Wraps the javax.inject.Provider with asDaggerProvider before storing it.
   */
  public static MembersInjector<CustomerDetailsHistoryFragment> create(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsHistoryFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerDetailsHistoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so the field can be set outside injectMembers; a null fragment ends in a
   * NullPointerException.
   */
  public static void injectViewModelFactory(CustomerDetailsHistoryFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
