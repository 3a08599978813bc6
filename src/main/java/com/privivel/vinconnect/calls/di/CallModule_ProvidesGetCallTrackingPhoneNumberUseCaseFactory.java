/*
 * Hands GetCallTrackingPhoneNumberUseCase to the Dagger graph by passing a CallRepository and a
 * GetUserCredentialsUseCase to CallModule.providesGetCallTrackingPhoneNumberUseCase. get()
 * resolves the repository first, then the credentials use case, and calls the static helper, which
 * rejects a null result. The two create overloads differ only in whether the providers are
 * javax.inject or Dagger's own type.
 */
package com.privivel.vinconnect.calls.di;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.calls.data.CallRepository;
import com.privivel.vinconnect.calls.domain.usecases.GetCallTrackingPhoneNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallModule_ProvidesGetCallTrackingPhoneNumberUseCaseFactory implements Factory<GetCallTrackingPhoneNumberUseCase> {
  // Module whose provides method builds the use case on every get().
  private final CallModule module;

  private final Provider<CallRepository> callRepositoryProvider;

  // Supplies the credentials use case that is passed to the module together with the repository.
  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  // Keeps the providers unresolved; both are called only inside get().
  public CallModule_ProvidesGetCallTrackingPhoneNumberUseCaseFactory(CallModule module, Provider<CallRepository> callRepositoryProvider, Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    this.module = module;
    this.callRepositoryProvider = callRepositoryProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
  }

  @Override
  public GetCallTrackingPhoneNumberUseCase get() {
    // Both dependencies are fetched again on every call, and a new use case is requested from the
    // module each time.
    return providesGetCallTrackingPhoneNumberUseCase(module, callRepositoryProvider.get(), getUserCredentialsUseCaseProvider.get());
  }

  public static CallModule_ProvidesGetCallTrackingPhoneNumberUseCaseFactory create(CallModule module, javax.inject.Provider<CallRepository> callRepositoryProvider, javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    // Adapts the javax.inject providers to Dagger's Provider type.
    return new CallModule_ProvidesGetCallTrackingPhoneNumberUseCaseFactory(module, Providers.asDaggerProvider(callRepositoryProvider), Providers.asDaggerProvider(getUserCredentialsUseCaseProvider));
  }

  public static CallModule_ProvidesGetCallTrackingPhoneNumberUseCaseFactory create(CallModule module, Provider<CallRepository> callRepositoryProvider, Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    return new CallModule_ProvidesGetCallTrackingPhoneNumberUseCaseFactory(module, callRepositoryProvider, getUserCredentialsUseCaseProvider);
  }

  // Lets callers with resolved dependencies skip the factory. checkNotNullFromProvides throws
  // NullPointerException if the module returns null.
  public static GetCallTrackingPhoneNumberUseCase providesGetCallTrackingPhoneNumberUseCase(CallModule instance, CallRepository callRepository, GetUserCredentialsUseCase getUserCredentialsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetCallTrackingPhoneNumberUseCase(callRepository, getUserCredentialsUseCase));
  }
}
