/*
 * Fills the viewModelFactory field of a CustomerDetailsVehicleFragment. The stored provider is
 * asked for one ViewModelFactory per injectMembers call, and that value is assigned through the
 * static helper.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerDetailsVehicleFragment: sets its @Inject fields (viewModelFactory).
 */
public final class CustomerDetailsVehicleFragment_MembersInjector implements MembersInjector<CustomerDetailsVehicleFragment> {
  /**
   * Read only inside injectMembers, so building the injector resolves nothing.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerDetailsVehicleFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerDetailsVehicleFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerDetailsVehicleFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static MembersInjector<CustomerDetailsVehicleFragment> create(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type. The other overload stores a Dagger
    // provider as is.
    return new CustomerDetailsVehicleFragment_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerDetailsVehicleFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CustomerDetailsVehicleFragment instance, ViewModelFactory viewModelFactory) {
    // Plain assignment without a null check that overwrites any previous value. The field must be
    // accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
