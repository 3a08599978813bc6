/*
 * Lets Dagger build GetPhoneNumberConsentUseCase through its constructor, with a
 * PhoneNumberValidationRepository as its only dependency. The repository provider is stored at
 * construction and read on each get call, and its value goes straight to newInstance and so into a
 * new use case. The create overloads accept either provider type and wrap javax.inject ones with
 * Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.text.domain;

import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds GetPhoneNumberConsentUseCase over the phone number validation repository.
 */
public final class GetPhoneNumberConsentUseCase_Factory implements Factory<GetPhoneNumberConsentUseCase> {
  private final Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider;

  public GetPhoneNumberConsentUseCase_Factory(Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    this.phoneNumberValidationRepositoryProvider = phoneNumberValidationRepositoryProvider;
  }

  @Override
  public GetPhoneNumberConsentUseCase get() {
    return newInstance(phoneNumberValidationRepositoryProvider.get());
  }

  public static GetPhoneNumberConsentUseCase_Factory create(javax.inject.Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    return new GetPhoneNumberConsentUseCase_Factory(Providers.asDaggerProvider(phoneNumberValidationRepositoryProvider));
  }

  public static GetPhoneNumberConsentUseCase_Factory create(Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    return new GetPhoneNumberConsentUseCase_Factory(phoneNumberValidationRepositoryProvider);
  }

  public static GetPhoneNumberConsentUseCase newInstance(PhoneNumberValidationRepository phoneNumberValidationRepository) {
    // newInstance is static and needs no factory, so the use case can also be built from a
    // repository already in hand, through the same constructor call.
    return new GetPhoneNumberConsentUseCase(phoneNumberValidationRepository);
  }
}
