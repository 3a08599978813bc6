/*
 * Produces a GetBuyingSignalsEnabledUseCase from a GetUserCredentialsUseCase. get() pulls the
 * credentials use case from its stored provider and passes it to the static provide method, which
 * calls the companion module method and rejects a null result.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.customers.details.domain.GetBuyingSignalsEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.provideBuyingSignalsEnabledUseCase; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory implements Factory<GetBuyingSignalsEnabledUseCase> {
  /**
   * Read once per get(), so each produced use case receives whatever the credentials provider
   * returns at that moment.
   */
  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  public CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory(Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
  }

  @Override
  public GetBuyingSignalsEnabledUseCase get() {
    return provideBuyingSignalsEnabledUseCase(getUserCredentialsUseCaseProvider.get());
  }

  public static CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory create(javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it.
    return new CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory(Providers.asDaggerProvider(getUserCredentialsUseCaseProvider));
  }

  public static CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory create(Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider) {
    return new CustomersModule_Companion_ProvideBuyingSignalsEnabledUseCaseFactory(getUserCredentialsUseCaseProvider);
  }

  public static GetBuyingSignalsEnabledUseCase provideBuyingSignalsEnabledUseCase(GetUserCredentialsUseCase getUserCredentialsUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches an injection site. Otherwise the value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideBuyingSignalsEnabledUseCase(getUserCredentialsUseCase));
  }
}
