/*
 * Hands SessionManager instances to the Dagger graph by delegating to
 * AuthenticationModule.providesSessionManager. The constructor keeps the module and five
 * providers. Each get() pulls one value from every provider, in parameter order, and passes them
 * to the static providesSessionManager helper, which throws if the module returns null. The two
 * create overloads build the same factory and differ only in whether the incoming providers are
 * javax.inject or Dagger's own Provider type.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.domain.SessionManager;
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.LoginToAppUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.SwitchDealerUseCase;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.customers.info.domain.usecase.GetDealerDealExchangeConfigurationUseCase;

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
public final class AuthenticationModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
  // Module instance whose providesSessionManager does the real construction; the same instance is
  // reused by every get() call.
  private final AuthenticationModule module;

  // Provider for the settings store, read once per get() together with the four use-case providers
  // below.
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  private final Provider<SwitchDealerUseCase> switchDealerUseCaseProvider;

  private final Provider<LoginToAppUseCase> loginToAppUseCaseProvider;

  private final Provider<GetDealerDealExchangeConfigurationUseCase> getDealerDealExchangeConfigurationUseCaseProvider;

  // Stores the module and providers as given, with no null checks, so a null argument only fails
  // later inside get().
  public AuthenticationModule_ProvidesSessionManagerFactory(AuthenticationModule module, Provider<SharedPreferencesSettings> settingsProvider, Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider, Provider<SwitchDealerUseCase> switchDealerUseCaseProvider, Provider<LoginToAppUseCase> loginToAppUseCaseProvider, Provider<GetDealerDealExchangeConfigurationUseCase> getDealerDealExchangeConfigurationUseCaseProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
    this.switchDealerUseCaseProvider = switchDealerUseCaseProvider;
    this.loginToAppUseCaseProvider = loginToAppUseCaseProvider;
    this.getDealerDealExchangeConfigurationUseCaseProvider = getDealerDealExchangeConfigurationUseCaseProvider;
  }

  @Override
  public SessionManager get() {
    // Nothing is cached here, so each call asks the module for a SessionManager again; any sharing
    // of instances comes from how this factory or its providers are wrapped in the graph.
    return providesSessionManager(module, settingsProvider.get(), getUserCredentialsUseCaseProvider.get(), switchDealerUseCaseProvider.get(), loginToAppUseCaseProvider.get(), getDealerDealExchangeConfigurationUseCaseProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider so the fields keep Dagger's
  // Provider type.
  public static AuthenticationModule_ProvidesSessionManagerFactory create(AuthenticationModule module, javax.inject.Provider<SharedPreferencesSettings> settingsProvider, javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider, javax.inject.Provider<SwitchDealerUseCase> switchDealerUseCaseProvider, javax.inject.Provider<LoginToAppUseCase> loginToAppUseCaseProvider, javax.inject.Provider<GetDealerDealExchangeConfigurationUseCase> getDealerDealExchangeConfigurationUseCaseProvider) {
    return new AuthenticationModule_ProvidesSessionManagerFactory(module, Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(getUserCredentialsUseCaseProvider), Providers.asDaggerProvider(switchDealerUseCaseProvider), Providers.asDaggerProvider(loginToAppUseCaseProvider), Providers.asDaggerProvider(getDealerDealExchangeConfigurationUseCaseProvider));
  }

  // Overload for providers that are already Dagger Providers; they are stored without wrapping.
  public static AuthenticationModule_ProvidesSessionManagerFactory create(AuthenticationModule module, Provider<SharedPreferencesSettings> settingsProvider, Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider, Provider<SwitchDealerUseCase> switchDealerUseCaseProvider, Provider<LoginToAppUseCase> loginToAppUseCaseProvider, Provider<GetDealerDealExchangeConfigurationUseCase> getDealerDealExchangeConfigurationUseCaseProvider) {
    return new AuthenticationModule_ProvidesSessionManagerFactory(module, settingsProvider, getUserCredentialsUseCaseProvider, switchDealerUseCaseProvider, loginToAppUseCaseProvider, getDealerDealExchangeConfigurationUseCaseProvider);
  }

  // Static so code that already holds resolved dependencies can build a SessionManager without a
  // factory. Dagger's checkNotNullFromProvides throws NullPointerException when the module method
  // returns null, because the provides method is not marked nullable.
  public static SessionManager providesSessionManager(AuthenticationModule instance, SharedPreferencesSettings settings, GetUserCredentialsUseCase getUserCredentialsUseCase, SwitchDealerUseCase switchDealerUseCase, LoginToAppUseCase loginToAppUseCase, GetDealerDealExchangeConfigurationUseCase getDealerDealExchangeConfigurationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesSessionManager(settings, getUserCredentialsUseCase, switchDealerUseCase, loginToAppUseCase, getDealerDealExchangeConfigurationUseCase));
  }
}
