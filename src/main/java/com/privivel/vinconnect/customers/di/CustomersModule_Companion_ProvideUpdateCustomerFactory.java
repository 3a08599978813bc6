/*
 * Builds an UpdateCustomer from a NetworkRepository. One of the create overloads is called once
 * with the repository's provider. Each later get() asks that provider for a repository and passes
 * it to the static provideUpdateCustomer, which can also be called directly with a repository
 * already in hand.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.customers.addInformation.use_case.UpdateCustomer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.provideUpdateCustomer; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideUpdateCustomerFactory implements Factory<UpdateCustomer> {
  private final Provider<NetworkRepository> repositoryProvider;

  public CustomersModule_Companion_ProvideUpdateCustomerFactory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCustomer get() {
    return provideUpdateCustomer(repositoryProvider.get());
  }

  public static CustomersModule_Companion_ProvideUpdateCustomerFactory create(javax.inject.Provider<NetworkRepository> repositoryProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider, so both overloads end up
    // storing the same dagger.internal Provider type.
    return new CustomersModule_Companion_ProvideUpdateCustomerFactory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static CustomersModule_Companion_ProvideUpdateCustomerFactory create(Provider<NetworkRepository> repositoryProvider) {
    return new CustomersModule_Companion_ProvideUpdateCustomerFactory(repositoryProvider);
  }

  public static UpdateCustomer provideUpdateCustomer(NetworkRepository repository) {
    // checkNotNullFromProvides throws if the module returns null, so the failure surfaces here
    // rather than where the UpdateCustomer is used.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideUpdateCustomer(repository));
  }
}
