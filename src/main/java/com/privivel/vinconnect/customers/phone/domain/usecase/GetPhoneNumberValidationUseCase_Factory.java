/*
 * Makes GetPhoneNumberValidationUseCase objects for Dagger from a PhoneNumberValidationRepository
 * provider. Callers build the factory with either create overload and then call get whenever a use
 * case is needed; newInstance serves callers that already hold the repository.
 */
package com.privivel.vinconnect.customers.phone.domain.usecase;

import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds GetPhoneNumberValidationUseCase through its @Inject constructor from the providers of its dependencies.
 */
public final class GetPhoneNumberValidationUseCase_Factory implements Factory<GetPhoneNumberValidationUseCase> {
  private final Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider;

  public GetPhoneNumberValidationUseCase_Factory(Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    this.phoneNumberValidationRepositoryProvider = phoneNumberValidationRepositoryProvider;
  }

  @Override
  public GetPhoneNumberValidationUseCase get() {
    // Asks the provider for a repository on every call, so each use case gets whatever that
    // binding hands out, shared or new depending on its scope.
    return newInstance(phoneNumberValidationRepositoryProvider.get());
  }

  public static GetPhoneNumberValidationUseCase_Factory create(javax.inject.Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    // Wraps the javax.inject provider, so the field holds a Dagger provider whichever overload is
    // used.
    return new GetPhoneNumberValidationUseCase_Factory(Providers.asDaggerProvider(phoneNumberValidationRepositoryProvider));
  }

  public static GetPhoneNumberValidationUseCase_Factory create(Provider<PhoneNumberValidationRepository> phoneNumberValidationRepositoryProvider) {
    return new GetPhoneNumberValidationUseCase_Factory(phoneNumberValidationRepositoryProvider);
  }

  public static GetPhoneNumberValidationUseCase newInstance(PhoneNumberValidationRepository phoneNumberValidationRepository) {
    return new GetPhoneNumberValidationUseCase(phoneNumberValidationRepository);
  }
}
