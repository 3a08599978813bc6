/*
 * Produces a CustomersRepository from a NetworkRepository and SharedPreferencesSettings. get()
 * resolves both providers, network first, and forwards the results through the static helper to
 * the companion module method. The helper turns a null result into an exception and can also be
 * called directly with ready objects.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.customers.dataAccess.CustomersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.provideCustomerRepository; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideCustomerRepositoryFactory implements Factory<CustomersRepository> {
  /**
   * Paired with settingsProvider. Both are queried on every get(), never at construction.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public CustomersModule_Companion_ProvideCustomerRepositoryFactory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CustomersRepository get() {
    // Argument order matters here. Java evaluates left to right, so if the network provider
    // throws, the settings provider is never called.
    return provideCustomerRepository(networkRepositoryProvider.get(), settingsProvider.get());
  }

  public static CustomersModule_Companion_ProvideCustomerRepositoryFactory create(javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    // Wraps each javax.inject provider separately, keeping the network-then-settings order of the
    // constructor.
    return new CustomersModule_Companion_ProvideCustomerRepositoryFactory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(settingsProvider));
  }

  public static CustomersModule_Companion_ProvideCustomerRepositoryFactory create(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new CustomersModule_Companion_ProvideCustomerRepositoryFactory(networkRepositoryProvider, settingsProvider);
  }

  public static CustomersRepository provideCustomerRepository(NetworkRepository networkRepository,
      SharedPreferencesSettings settings) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideCustomerRepository(networkRepository, settings));
  }
}
