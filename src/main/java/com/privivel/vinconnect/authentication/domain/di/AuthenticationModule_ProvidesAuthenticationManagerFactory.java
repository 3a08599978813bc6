/*
 * Supplies an AuthorizationManager by collecting a Context, a ServerUrlRepo and a ReleaseLogger
 * from providers and forwarding them to AuthenticationModule.providesAuthenticationManager. A
 * create overload builds the factory and get() resolves the three dependencies. get() then calls
 * the static provides method, which makes the module call and rejects a null result.
 */
package com.privivel.vinconnect.authentication.domain.di;

import android.content.Context;

import com.privivel.vinconnect.authentication.domain.AuthorizationManager;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger Factory for AuthorizationManager; the suppressions cover raw and unchecked provider types
 * and Kotlin-internal access from Java.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationModule_ProvidesAuthenticationManagerFactory implements Factory<AuthorizationManager> {
  private final AuthenticationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<ReleaseLogger> releaseLoggerProvider;

  public AuthenticationModule_ProvidesAuthenticationManagerFactory(AuthenticationModule module, Provider<Context> contextProvider, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<ReleaseLogger> releaseLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
  }

  @Override
  public AuthorizationManager get() {
    // Dependencies are fetched on every call in argument order: context, server URL repository,
    // then release logger.
    return providesAuthenticationManager(module, contextProvider.get(), serverUrlRepoProvider.get(), releaseLoggerProvider.get());
  }

  public static AuthenticationModule_ProvidesAuthenticationManagerFactory create(AuthenticationModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider, javax.inject.Provider<ReleaseLogger> releaseLoggerProvider) {
    // Wraps the three javax.inject providers so that all fields hold Dagger's Provider type.
    return new AuthenticationModule_ProvidesAuthenticationManagerFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(releaseLoggerProvider));
  }

  public static AuthenticationModule_ProvidesAuthenticationManagerFactory create(AuthenticationModule module, Provider<Context> contextProvider, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<ReleaseLogger> releaseLoggerProvider) {
    return new AuthenticationModule_ProvidesAuthenticationManagerFactory(module, contextProvider, serverUrlRepoProvider, releaseLoggerProvider);
  }

  public static AuthorizationManager providesAuthenticationManager(AuthenticationModule instance, Context context, ServerUrlRepo serverUrlRepo, ReleaseLogger releaseLogger) {
    // Throws NullPointerException when the module returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationManager(context, serverUrlRepo, releaseLogger));
  }
}
