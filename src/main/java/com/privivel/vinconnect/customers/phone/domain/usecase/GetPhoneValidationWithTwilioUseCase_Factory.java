/*
 * Makes GetPhoneValidationWithTwilioUseCase objects for Dagger. It takes the same single
 * PhoneNumberValidationRepository dependency as the other phone validation use case factory in
 * this package, so both use cases can be fed from one repository binding.
 */
package com.privivel.vinconnect.customers.phone.domain.usecase;

import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds GetPhoneValidationWithTwilioUseCase through its @Inject constructor from the providers of its dependencies.
 */
public final class GetPhoneValidationWithTwilioUseCase_Factory implements Factory<GetPhoneValidationWithTwilioUseCase> {
  private final Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider;

  public GetPhoneValidationWithTwilioUseCase_Factory(Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    this.phoneNumberValidationRepositoryProvider = phoneNumberValidationRepositoryProvider;
  }

  @Override
  public GetPhoneValidationWithTwilioUseCase get() {
    // The repository is fetched at each get, not when the factory is created, so building the
    // factory does not touch the repository; it is first read when a use case is requested.
    return newInstance(phoneNumberValidationRepositoryProvider.get());
  }

  public static GetPhoneValidationWithTwilioUseCase_Factory create(javax.inject.Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    return new GetPhoneValidationWithTwilioUseCase_Factory(Providers.asDaggerProvider(phoneNumberValidationRepositoryProvider));
  }

  /**
   * Stores the given Dagger provider unchanged; the other overload converts a javax.inject
   * provider into this type first.
   */
  public static GetPhoneValidationWithTwilioUseCase_Factory create(Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    return new GetPhoneValidationWithTwilioUseCase_Factory(phoneNumberValidationRepositoryProvider);
  }

  public static GetPhoneValidationWithTwilioUseCase newInstance(PhoneNumberValidationRepository phoneNumberValidationRepository) {
    // Calls the constructor directly, with no provider involved, for callers that already hold a
    // repository.
    return new GetPhoneValidationWithTwilioUseCase(phoneNumberValidationRepository);
  }
}
