/*
 * Builds GetUserListByPageNumber objects for dependency injection. The factory holds a provider
 * for CustomersRepository. Each get() call asks that provider for a repository and passes it to
 * newInstance, which calls the constructor. The two create overloads accept either a javax.inject
 * or a Dagger provider, and the javax.inject one is wrapped first.
 */
package com.privivel.vinconnect.customers.domain.usecase;

import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUserListByPageNumber_Factory implements Factory<GetUserListByPageNumber> {
  /**
   * This provider is queried on every get(), so its own scope decides whether use cases share one
   * repository.
   */
  private final Provider<CustomersRepository> customersRepositoryProvider;

  public GetUserListByPageNumber_Factory(Provider<CustomersRepository> customersRepositoryProvider) {
    this.customersRepositoryProvider = customersRepositoryProvider;
  }

  @Override
  public GetUserListByPageNumber get() {
    return newInstance(customersRepositoryProvider.get());
  }

  public static GetUserListByPageNumber_Factory create(
      javax.inject.Provider<CustomersRepository> customersRepositoryProvider) {
    return new GetUserListByPageNumber_Factory(Providers.asDaggerProvider(customersRepositoryProvider));
  }

  public static GetUserListByPageNumber_Factory create(
      Provider<CustomersRepository> customersRepositoryProvider) {
    return new GetUserListByPageNumber_Factory(customersRepositoryProvider);
  }

  public static GetUserListByPageNumber newInstance(CustomersRepository customersRepository) {
    return new GetUserListByPageNumber(customersRepository);
  }
}
