/*
 * Creates the CredentialRemoteDataSource from a Context, a ServerUrlRepo and a kotlinx
 * CoroutineScope. Each comes from a provider and all three go to
 * AuthenticationModule.providesRemoteCredentialDataSource. Unlike the authentication data source
 * factory, this one receives a coroutine scope instead of a Retrofit client factory and a device.
 * The result is one of the three inputs of the credential repository factory.
 */
package com.privivel.vinconnect.authentication.domain.di;

import android.content.Context;

import com.privivel.vinconnect.authentication.data.remote.CredentialRemoteDataSource;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory implements Factory<CredentialRemoteDataSource> {
  private final AuthenticationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  // CoroutineScope handed to the module; the scope used is whichever one the provider returns when
  // get() runs.
  private final Provider<CoroutineScope> scopeProvider;

  public AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory(AuthenticationModule module, Provider<Context> contextProvider, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CredentialRemoteDataSource get() {
    // Fetches the context, the server URL repository and the scope in that order, then delegates.
    return providesRemoteCredentialDataSource(module, contextProvider.get(), serverUrlRepoProvider.get(), scopeProvider.get());
  }

  public static AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory create(AuthenticationModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider, javax.inject.Provider<CoroutineScope> scopeProvider) {
    // Adapts the three javax.inject providers into Dagger's Provider type.
    return new AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(scopeProvider));
  }

  public static AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory create(AuthenticationModule module, Provider<Context> contextProvider, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<CoroutineScope> scopeProvider) {
    return new AuthenticationModule_ProvidesRemoteCredentialDataSourceFactory(module, contextProvider, serverUrlRepoProvider, scopeProvider);
  }

  public static CredentialRemoteDataSource providesRemoteCredentialDataSource(AuthenticationModule instance, Context context, ServerUrlRepo serverUrlRepo, CoroutineScope scope) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteCredentialDataSource(context, serverUrlRepo, scope));
  }
}
