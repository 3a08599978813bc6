/*
 * Supplies the view-model factory to a CustomerAddPhoneAndEmailFragment after the fragment has
 * been constructed. The provider is captured once when the injector is built. Each injectMembers
 * call pulls a ViewModelFactory from it and writes it straight into the fragment's field, so the
 * fragment must be injected before it first reads that field.
 */
package com.privivel.vinconnect.customers.addInformation.presentation;

import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerAddPhoneAndEmailFragment: sets its @Inject fields (viewModelFactory).
 */
public final class CustomerAddPhoneAndEmailFragment_MembersInjector implements MembersInjector<CustomerAddPhoneAndEmailFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerAddPhoneAndEmailFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerAddPhoneAndEmailFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerAddPhoneAndEmailFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Accepts a javax.inject.Provider and wraps it with Providers.asDaggerProvider, so both provider
   * types end up in the same constructor.
   */
  public static MembersInjector<CustomerAddPhoneAndEmailFragment> create(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerAddPhoneAndEmailFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerAddPhoneAndEmailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CustomerAddPhoneAndEmailFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
