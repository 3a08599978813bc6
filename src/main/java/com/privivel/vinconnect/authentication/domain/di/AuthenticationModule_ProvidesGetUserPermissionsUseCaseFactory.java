/*
 * Yields a GetUserPermissionsUseCase, built by
 * AuthenticationModule.providesGetUserPermissionsUseCase from a CredentialRepository that a
 * provider supplies. The factory stores only the module and the provider. get() resolves the
 * repository each time and routes through the static method, which rejects a null result.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;
import com.privivel.vinconnect.authentication.domain.usecases.GetUserPermissionsUseCase;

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
public final class AuthenticationModule_ProvidesGetUserPermissionsUseCaseFactory implements Factory<GetUserPermissionsUseCase> {
  private final AuthenticationModule module;

  // Resolved lazily, so building the factory does not build the repository.
  private final Provider<CredentialRepository> repositoryProvider;

  public AuthenticationModule_ProvidesGetUserPermissionsUseCaseFactory(AuthenticationModule module, Provider<CredentialRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserPermissionsUseCase get() {
    // Each get() makes a new call into the module; this class itself caches no instance.
    return providesGetUserPermissionsUseCase(module, repositoryProvider.get());
  }

  public static AuthenticationModule_ProvidesGetUserPermissionsUseCaseFactory create(AuthenticationModule module, javax.inject.Provider<CredentialRepository> repositoryProvider) {
    // Wraps the javax.inject provider in Dagger's Provider type.
    return new AuthenticationModule_ProvidesGetUserPermissionsUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static AuthenticationModule_ProvidesGetUserPermissionsUseCaseFactory create(AuthenticationModule module, Provider<CredentialRepository> repositoryProvider) {
    return new AuthenticationModule_ProvidesGetUserPermissionsUseCaseFactory(module, repositoryProvider);
  }

  public static GetUserPermissionsUseCase providesGetUserPermissionsUseCase(AuthenticationModule instance, CredentialRepository repository) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetUserPermissionsUseCase(repository));
  }
}
