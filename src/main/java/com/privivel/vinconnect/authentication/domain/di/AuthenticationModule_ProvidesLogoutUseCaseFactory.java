/*
 * Builds the LogoutUseCase from a CredentialRepository and a SharedPreferencesSettings, both drawn
 * from providers and passed to AuthenticationModule.providesLogoutUseCase. The permission manager
 * factory takes the same settings type, so logout and permission handling share that dependency
 * type. get() resolves both on each call and routes through the static provides method and its
 * null check.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.usecases.LogoutUseCase;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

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
public final class AuthenticationModule_ProvidesLogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final AuthenticationModule module;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  // Settings passed to the module along with the repository; they are resolved only inside get().
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public AuthenticationModule_ProvidesLogoutUseCaseFactory(AuthenticationModule module, Provider<CredentialRepository> credentialRepositoryProvider, Provider<SharedPreferencesSettings> settingsProvider) {
    this.module = module;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LogoutUseCase get() {
    // The repository is fetched before the settings, following Java's left-to-right argument
    // evaluation.
    return providesLogoutUseCase(module, credentialRepositoryProvider.get(), settingsProvider.get());
  }

  public static AuthenticationModule_ProvidesLogoutUseCaseFactory create(AuthenticationModule module, javax.inject.Provider<CredentialRepository> credentialRepositoryProvider, javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    // Adapts both javax.inject providers into Dagger's Provider type.
    return new AuthenticationModule_ProvidesLogoutUseCaseFactory(module, Providers.asDaggerProvider(credentialRepositoryProvider), Providers.asDaggerProvider(settingsProvider));
  }

  public static AuthenticationModule_ProvidesLogoutUseCaseFactory create(AuthenticationModule module, Provider<CredentialRepository> credentialRepositoryProvider, Provider<SharedPreferencesSettings> settingsProvider) {
    return new AuthenticationModule_ProvidesLogoutUseCaseFactory(module, credentialRepositoryProvider, settingsProvider);
  }

  public static LogoutUseCase providesLogoutUseCase(AuthenticationModule instance, CredentialRepository credentialRepository, SharedPreferencesSettings settings) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLogoutUseCase(credentialRepository, settings));
  }
}
