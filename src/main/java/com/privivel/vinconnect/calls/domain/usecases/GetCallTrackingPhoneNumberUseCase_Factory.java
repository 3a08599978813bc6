/*
 * Builds GetCallTrackingPhoneNumberUseCase objects for Dagger from two providers, one for the
 * CallRepository and one for the GetUserCredentialsUseCase. The create overloads only store the
 * providers, wrapping javax.inject ones into Dagger providers first. get then pulls one value from
 * each provider and hands both to newInstance, which calls the use case's constructor.
 */
package com.privivel.vinconnect.calls.domain.usecases;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.calls.data.CallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCallTrackingPhoneNumberUseCase_Factory implements Factory<GetCallTrackingPhoneNumberUseCase> {
  private final Provider<CallRepository> repositoryProvider;

  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  public GetCallTrackingPhoneNumberUseCase_Factory(Provider<CallRepository> repositoryProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
  }

  @Override
  public GetCallTrackingPhoneNumberUseCase get() {
    // Both providers are queried on every call, so whether a new use case shares its repository
    // with earlier ones depends on how those providers are bound.
    return newInstance(repositoryProvider.get(), getUserCredentialsUseCaseProvider.get());
  }

  public static GetCallTrackingPhoneNumberUseCase_Factory create(
      javax.inject.Provider<CallRepository> repositoryProvider,
      javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    // Adapts the javax.inject providers to Dagger's own Provider type, so both create overloads
    // yield the same kind of factory.
    return new GetCallTrackingPhoneNumberUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getUserCredentialsUseCaseProvider));
  }

  public static GetCallTrackingPhoneNumberUseCase_Factory create(
      Provider<CallRepository> repositoryProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    return new GetCallTrackingPhoneNumberUseCase_Factory(repositoryProvider, getUserCredentialsUseCaseProvider);
  }

  public static GetCallTrackingPhoneNumberUseCase newInstance(CallRepository repository,
      GetUserCredentialsUseCase getUserCredentialsUseCase) {
    return new GetCallTrackingPhoneNumberUseCase(repository, getUserCredentialsUseCase);
  }
}
