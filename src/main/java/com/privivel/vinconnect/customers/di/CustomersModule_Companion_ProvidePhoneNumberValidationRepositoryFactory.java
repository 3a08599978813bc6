/*
 * Produces a PhoneNumberValidationRepository from three inputs: a NetworkRepository, a
 * PhoneNumberValidationMapper and a PhoneNumberConsentMapper. The factory stores one provider for
 * each, and get() resolves all three in that order. It passes them to the static helper, which
 * calls the companion module method and rejects a null result. Callers that already hold the three
 * objects can call the helper directly and skip the providers.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberConsentMapper;
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberValidationMapper;
import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.providePhoneNumberValidationRepository; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory implements Factory<PhoneNumberValidationRepository> {
  /**
   * Like the two mapper providers, queried only inside get().
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<PhoneNumberValidationMapper> phoneNumberValidationMapperProvider;

  /**
   * The two mapper types are distinct, so the graph needs a separate binding for each.
   */
  private final Provider<PhoneNumberConsentMapper> phoneNumberConsentMapperProvider;

  public CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PhoneNumberValidationMapper> phoneNumberValidationMapperProvider,
      Provider<PhoneNumberConsentMapper> phoneNumberConsentMapperProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.phoneNumberValidationMapperProvider = phoneNumberValidationMapperProvider;
    this.phoneNumberConsentMapperProvider = phoneNumberConsentMapperProvider;
  }

  @Override
  public PhoneNumberValidationRepository get() {
    // Evaluation runs left to right: network repository, validation mapper, then consent mapper.
    // An exception from one leaves the later providers uncalled, and no repository is built.
    return providePhoneNumberValidationRepository(networkRepositoryProvider.get(), phoneNumberValidationMapperProvider.get(), phoneNumberConsentMapperProvider.get());
  }

  public static CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory create(javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<PhoneNumberValidationMapper> phoneNumberValidationMapperProvider,
      javax.inject.Provider<PhoneNumberConsentMapper> phoneNumberConsentMapperProvider) {
    // Each javax.inject provider is wrapped in place, so the three stay in the order the
    // constructor expects.
    return new CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory(Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(phoneNumberValidationMapperProvider), Providers.asDaggerProvider(phoneNumberConsentMapperProvider));
  }

  public static CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory create(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PhoneNumberValidationMapper> phoneNumberValidationMapperProvider,
      Provider<PhoneNumberConsentMapper> phoneNumberConsentMapperProvider) {
    // Dagger providers go to the constructor unchanged.
    return new CustomersModule_Companion_ProvidePhoneNumberValidationRepositoryFactory(networkRepositoryProvider, phoneNumberValidationMapperProvider, phoneNumberConsentMapperProvider);
  }

  public static PhoneNumberValidationRepository providePhoneNumberValidationRepository(NetworkRepository networkRepository,
      PhoneNumberValidationMapper phoneNumberValidationMapper,
      PhoneNumberConsentMapper phoneNumberConsentMapper) {
    // The module method's result passes through only if it is non-null. Otherwise a
    // NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.providePhoneNumberValidationRepository(networkRepository, phoneNumberValidationMapper, phoneNumberConsentMapper));
  }
}
