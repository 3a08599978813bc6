/*
 * Yields a GetUserCredentialsUseCase by taking a CredentialRepository from its provider and
 * passing it to AuthenticationModule.providesGetUserCredentialUseCase. get() does this on every
 * call and caches nothing. The static provides method makes the module call and checks the result
 * for null, so it can also be used without a factory instance.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;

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
public final class AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory implements Factory<GetUserCredentialsUseCase> {
  private final AuthenticationModule module;

  // Repository handed to the module; it is looked up at each get() rather than when the factory is
  // built.
  private final Provider<CredentialRepository> repositoryProvider;

  public AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory(AuthenticationModule module, Provider<CredentialRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserCredentialsUseCase get() {
    return providesGetUserCredentialUseCase(module, repositoryProvider.get());
  }

  public static AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory create(AuthenticationModule module, javax.inject.Provider<CredentialRepository> repositoryProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type.
    return new AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory create(AuthenticationModule module, Provider<CredentialRepository> repositoryProvider) {
    return new AuthenticationModule_ProvidesGetUserCredentialUseCaseFactory(module, repositoryProvider);
  }

  public static GetUserCredentialsUseCase providesGetUserCredentialUseCase(AuthenticationModule instance, CredentialRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetUserCredentialUseCase(repository));
  }
}
