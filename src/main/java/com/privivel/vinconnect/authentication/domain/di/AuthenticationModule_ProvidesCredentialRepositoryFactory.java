/*
 * Creates the CredentialRepository from three sources, each obtained from a provider: the local
 * credential source, the remote credential source and the authentication remote data source. All
 * three go to AuthenticationModule.providesCredentialRepository. Five other factories in this
 * package take a CredentialRepository provider: access token, user credentials, user permissions,
 * login and logout. Construction goes through create, then get(), which resolves the three sources
 * and routes through the static provides method and its null check.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.data.local.CredentialLocalDataSource;
import com.privivel.vinconnect.authentication.data.remote.AuthenticationRemoteDataSource;
import com.privivel.vinconnect.authentication.data.remote.CredentialRemoteDataSource;
import com.privivel.vinconnect.authentication.data.repositories.CredentialRepository;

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
public final class AuthenticationModule_ProvidesCredentialRepositoryFactory implements Factory<CredentialRepository> {
  // Module whose providesCredentialRepository method does the construction.
  private final AuthenticationModule module;

  private final Provider<CredentialLocalDataSource> credentialLocalDataSourceProvider;

  private final Provider<CredentialRemoteDataSource> credentialRemoteDataSourceProvider;

  // Kept apart from the remote credential source; its type is the same
  // AuthenticationRemoteDataSource that the authentication data source factory produces.
  private final Provider<AuthenticationRemoteDataSource> authenticationDataSourceProvider;

  public AuthenticationModule_ProvidesCredentialRepositoryFactory(AuthenticationModule module, Provider<CredentialLocalDataSource> credentialLocalDataSourceProvider, Provider<CredentialRemoteDataSource> credentialRemoteDataSourceProvider, Provider<AuthenticationRemoteDataSource> authenticationDataSourceProvider) {
    this.module = module;
    this.credentialLocalDataSourceProvider = credentialLocalDataSourceProvider;
    this.credentialRemoteDataSourceProvider = credentialRemoteDataSourceProvider;
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
  }

  @Override
  public CredentialRepository get() {
    // Sources are fetched left to right: local, remote credential, then authentication; no
    // instance is kept between calls.
    return providesCredentialRepository(module, credentialLocalDataSourceProvider.get(), credentialRemoteDataSourceProvider.get(), authenticationDataSourceProvider.get());
  }

  public static AuthenticationModule_ProvidesCredentialRepositoryFactory create(AuthenticationModule module, javax.inject.Provider<CredentialLocalDataSource> credentialLocalDataSourceProvider, javax.inject.Provider<CredentialRemoteDataSource> credentialRemoteDataSourceProvider, javax.inject.Provider<AuthenticationRemoteDataSource> authenticationDataSourceProvider) {
    // Adapts the javax.inject providers; the overload below stores Dagger providers directly.
    return new AuthenticationModule_ProvidesCredentialRepositoryFactory(module, Providers.asDaggerProvider(credentialLocalDataSourceProvider), Providers.asDaggerProvider(credentialRemoteDataSourceProvider), Providers.asDaggerProvider(authenticationDataSourceProvider));
  }

  public static AuthenticationModule_ProvidesCredentialRepositoryFactory create(AuthenticationModule module, Provider<CredentialLocalDataSource> credentialLocalDataSourceProvider, Provider<CredentialRemoteDataSource> credentialRemoteDataSourceProvider, Provider<AuthenticationRemoteDataSource> authenticationDataSourceProvider) {
    return new AuthenticationModule_ProvidesCredentialRepositoryFactory(module, credentialLocalDataSourceProvider, credentialRemoteDataSourceProvider, authenticationDataSourceProvider);
  }

  public static CredentialRepository providesCredentialRepository(AuthenticationModule instance, CredentialLocalDataSource credentialLocalDataSource, CredentialRemoteDataSource credentialRemoteDataSource, AuthenticationRemoteDataSource authenticationDataSource) {
    // Turns a null repository from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCredentialRepository(credentialLocalDataSource, credentialRemoteDataSource, authenticationDataSource));
  }
}
