/*
 * Supplies GetUserMatches instances by pulling a CustomersRepository from the held provider on
 * each get() call and handing it to the constructor through newInstance. Callers holding a
 * javax.inject.Provider use the create overload that adapts it with Providers.asDaggerProvider.
 * The other overload stores the given provider unchanged.
 */
package com.privivel.vinconnect.customers.domain.usecase;

import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUserMatches_Factory implements Factory<GetUserMatches> {
  private final Provider<CustomersRepository> customersRepositoryProvider;

  public GetUserMatches_Factory(Provider<CustomersRepository> customersRepositoryProvider) {
    this.customersRepositoryProvider = customersRepositoryProvider;
  }

  @Override
  public GetUserMatches get() {
    return newInstance(customersRepositoryProvider.get());
  }

  public static GetUserMatches_Factory create(
      javax.inject.Provider<CustomersRepository> customersRepositoryProvider) {
    return new GetUserMatches_Factory(Providers.asDaggerProvider(customersRepositoryProvider));
  }

  public static GetUserMatches_Factory create(
      Provider<CustomersRepository> customersRepositoryProvider) {
    return new GetUserMatches_Factory(customersRepositoryProvider);
  }

  /**
   * This is the direct construction path, usable without any provider.
   */
  public static GetUserMatches newInstance(CustomersRepository customersRepository) {
    return new GetUserMatches(customersRepository);
  }
}
