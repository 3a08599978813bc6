/*
 * Puts a ViewModelFactory into a CustomerDetailsLeadsFragment. The injector holds the provider,
 * and each injectMembers call fetches one factory and writes it to the fragment's field through
 * injectViewModelFactory. Injecting twice therefore stores whatever the provider returns the
 * second time.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerDetailsLeadsFragment: sets its @Inject fields (viewModelFactory).
 */
public final class CustomerDetailsLeadsFragment_MembersInjector implements MembersInjector<CustomerDetailsLeadsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the provider only; no factory is obtained until injectMembers runs.
   */
  public CustomerDetailsLeadsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerDetailsLeadsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsLeadsFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Overload for javax.inject.Provider, converted with asDaggerProvider.
   */
  public static MembersInjector<CustomerDetailsLeadsFragment> create(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsLeadsFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerDetailsLeadsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field assignment with no null check on either argument.
   */
  public static void injectViewModelFactory(CustomerDetailsLeadsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
