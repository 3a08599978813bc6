/*
 * Builds a GetAccessTokenUseCase for Dagger by taking a CredentialRepository from its provider and
 * passing it to AuthenticationModule.providesAccessTokenUseCase. A create overload builds the
 * factory and get() produces the object. The static provides method makes the single module call
 * and checks the result for null, so callers can use it without a factory instance.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.usecases.GetAccessTokenUseCase;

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
public final class AuthenticationModule_ProvidesAccessTokenUseCaseFactory implements Factory<GetAccessTokenUseCase> {
  private final AuthenticationModule module;

  private final Provider<CredentialRepository> repositoryProvider;

  public AuthenticationModule_ProvidesAccessTokenUseCaseFactory(AuthenticationModule module, Provider<CredentialRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccessTokenUseCase get() {
    // Each call fetches the repository again and calls the module again; this factory caches
    // nothing.
    return providesAccessTokenUseCase(module, repositoryProvider.get());
  }

  public static AuthenticationModule_ProvidesAccessTokenUseCaseFactory create(AuthenticationModule module, javax.inject.Provider<CredentialRepository> repositoryProvider) {
    // Adapts a javax.inject.Provider into Dagger's own Provider type before storing it.
    return new AuthenticationModule_ProvidesAccessTokenUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static AuthenticationModule_ProvidesAccessTokenUseCaseFactory create(AuthenticationModule module, Provider<CredentialRepository> repositoryProvider) {
    return new AuthenticationModule_ProvidesAccessTokenUseCaseFactory(module, repositoryProvider);
  }

  public static GetAccessTokenUseCase providesAccessTokenUseCase(AuthenticationModule instance, CredentialRepository repository) {
    // Throws NullPointerException if the module method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesAccessTokenUseCase(repository));
  }
}
