/*
 * Supplies RequestCustomerAssignation objects to Dagger by constructor injection. get takes a
 * CustomersRepository from the provider and passes it through newInstance to the one-argument
 * constructor. The two create methods build the same factory, one wrapping a javax.inject provider
 * with Providers.asDaggerProvider first.
 */
package com.privivel.vinconnect.vinbox.requestAccess.domain.usecase;

import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestCustomerAssignation_Factory implements Factory<RequestCustomerAssignation> {
  private final Provider<CustomersRepository> customersRepositoryProvider;

  public RequestCustomerAssignation_Factory(
      Provider<CustomersRepository> customersRepositoryProvider) {
    this.customersRepositoryProvider = customersRepositoryProvider;
  }

  @Override
  public RequestCustomerAssignation get() {
    // The repository is fetched on every call, so each result gets whatever instance the
    // repository binding hands out at that moment.
    return newInstance(customersRepositoryProvider.get());
  }

  public static RequestCustomerAssignation_Factory create(
      javax.inject.Provider<CustomersRepository> customersRepositoryProvider) {
    return new RequestCustomerAssignation_Factory(Providers.asDaggerProvider(customersRepositoryProvider));
  }

  public static RequestCustomerAssignation_Factory create(
      Provider<CustomersRepository> customersRepositoryProvider) {
    return new RequestCustomerAssignation_Factory(customersRepositoryProvider);
  }

  public static RequestCustomerAssignation newInstance(CustomersRepository customersRepository) {
    return new RequestCustomerAssignation(customersRepository);
  }
}
