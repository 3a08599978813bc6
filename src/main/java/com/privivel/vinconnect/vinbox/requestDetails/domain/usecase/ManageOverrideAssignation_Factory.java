/*
 * Produces ManageOverrideAssignation use cases for Dagger, each built around a CustomersRepository
 * fetched from the stored provider during get. The javax.inject overload of create converts its
 * provider with Providers.asDaggerProvider, then follows the same path as the Dagger overload.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.usecase;

import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ManageOverrideAssignation_Factory implements Factory<ManageOverrideAssignation> {
  private final Provider<CustomersRepository> customersRepositoryProvider;

  public ManageOverrideAssignation_Factory(
      Provider<CustomersRepository> customersRepositoryProvider) {
    this.customersRepositoryProvider = customersRepositoryProvider;
  }

  @Override
  public ManageOverrideAssignation get() {
    // A repository is fetched on every call, so repeated get calls may or may not share one
    // depending on the provider's binding.
    return newInstance(customersRepositoryProvider.get());
  }

  public static ManageOverrideAssignation_Factory create(
      javax.inject.Provider<CustomersRepository> customersRepositoryProvider) {
    return new ManageOverrideAssignation_Factory(Providers.asDaggerProvider(customersRepositoryProvider));
  }

  public static ManageOverrideAssignation_Factory create(
      Provider<CustomersRepository> customersRepositoryProvider) {
    return new ManageOverrideAssignation_Factory(customersRepositoryProvider);
  }

  public static ManageOverrideAssignation newInstance(CustomersRepository customersRepository) {
    return new ManageOverrideAssignation(customersRepository);
  }
}
