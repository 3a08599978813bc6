/*
 * Sets the ViewModelFactory on a CustomerDetailsAttachmentsFragment so it can create its view
 * models. The provider is kept from construction. Each injectMembers call takes one factory from
 * it and assigns the fragment's field through the static setter, so the fragment must be injected
 * before it reads that field.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerDetailsAttachmentsFragment: sets its @Inject fields (viewModelFactory).
 */
public final class CustomerDetailsAttachmentsFragment_MembersInjector implements MembersInjector<CustomerDetailsAttachmentsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerDetailsAttachmentsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerDetailsAttachmentsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsAttachmentsFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Adapts a javax.inject.Provider with asDaggerProvider, so both create overloads reach the same
   * constructor.
   */
  public static MembersInjector<CustomerDetailsAttachmentsFragment> create(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsAttachmentsFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerDetailsAttachmentsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns directly, replacing any earlier factory.
   */
  public static void injectViewModelFactory(CustomerDetailsAttachmentsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
