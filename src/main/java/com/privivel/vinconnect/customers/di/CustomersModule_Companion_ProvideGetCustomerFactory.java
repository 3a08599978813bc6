/*
 * Produces a GetCustomer use case from a NetworkRepository. On each get(), it hands the resolved
 * repository to the companion module method and checks the result for null.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.customers.addInformation.use_case.GetCustomer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.provideGetCustomer; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideGetCustomerFactory implements Factory<GetCustomer> {
  /**
   * Queried on every get(), not when the factory is built.
   */
  private final Provider<NetworkRepository> repositoryProvider;

  public CustomersModule_Companion_ProvideGetCustomerFactory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCustomer get() {
    return provideGetCustomer(repositoryProvider.get());
  }

  public static CustomersModule_Companion_ProvideGetCustomerFactory create(javax.inject.Provider<NetworkRepository> repositoryProvider) {
    // Wraps the javax.inject provider into Dagger's Provider type. The other overload stores a
    // Dagger provider as is.
    return new CustomersModule_Companion_ProvideGetCustomerFactory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static CustomersModule_Companion_ProvideGetCustomerFactory create(Provider<NetworkRepository> repositoryProvider) {
    return new CustomersModule_Companion_ProvideGetCustomerFactory(repositoryProvider);
  }

  public static GetCustomer provideGetCustomer(NetworkRepository repository) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideGetCustomer(repository));
  }
}
