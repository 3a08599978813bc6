/*
 * Hands SwitchDealerUseCase to the Dagger graph by passing the CredentialRepository from its
 * provider to AuthenticationModule.providesSwitchDealerUseCase. Each get() resolves the repository
 * again and goes through the static helper, which throws on a null result. Two create overloads
 * accept javax.inject or Dagger providers.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.usecases.SwitchDealerUseCase;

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
public final class AuthenticationModule_ProvidesSwitchDealerUseCaseFactory implements Factory<SwitchDealerUseCase> {
  private final AuthenticationModule module;

  // Source of the CredentialRepository handed to the module on each get().
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public AuthenticationModule_ProvidesSwitchDealerUseCaseFactory(AuthenticationModule module, Provider<CredentialRepository> credentialRepositoryProvider) {
    this.module = module;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public SwitchDealerUseCase get() {
    // No caching: every call builds a new use case through the module.
    return providesSwitchDealerUseCase(module, credentialRepositoryProvider.get());
  }

  public static AuthenticationModule_ProvidesSwitchDealerUseCaseFactory create(AuthenticationModule module, javax.inject.Provider<CredentialRepository> credentialRepositoryProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type.
    return new AuthenticationModule_ProvidesSwitchDealerUseCaseFactory(module, Providers.asDaggerProvider(credentialRepositoryProvider));
  }

  public static AuthenticationModule_ProvidesSwitchDealerUseCaseFactory create(AuthenticationModule module, Provider<CredentialRepository> credentialRepositoryProvider) {
    return new AuthenticationModule_ProvidesSwitchDealerUseCaseFactory(module, credentialRepositoryProvider);
  }

  // A null return from the module triggers a NullPointerException from checkNotNullFromProvides.
  public static SwitchDealerUseCase providesSwitchDealerUseCase(AuthenticationModule instance, CredentialRepository credentialRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesSwitchDealerUseCase(credentialRepository));
  }
}
