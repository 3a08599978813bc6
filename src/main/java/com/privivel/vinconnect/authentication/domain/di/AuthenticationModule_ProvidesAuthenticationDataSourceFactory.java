/*
 * Assembles an AuthenticationRemoteDataSource from a ServerUrlRepo, a RetrofitClientFactory, a
 * Context and a Device. Each comes from its own provider and all four go to
 * AuthenticationModule.providesAuthenticationDataSource. Callers get the factory through one of
 * the create overloads and then call get(). The static provides method makes the module call and
 * checks its result for null. The factory keeps only the module and the providers, so each get()
 * returns whatever the module builds from freshly fetched dependencies.
 */
package com.privivel.vinconnect.authentication.domain.di;

import android.content.Context;

import com.privivel.vinconnect.authentication.data.remote.AuthenticationRemoteDataSource;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.Device;
import com.privivel.vinconnect.net.RetrofitClientFactory;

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
public final class AuthenticationModule_ProvidesAuthenticationDataSourceFactory implements Factory<AuthenticationRemoteDataSource> {
  // Module instance whose method does the real construction; it is stored as given, without a null
  // check.
  private final AuthenticationModule module;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  public AuthenticationModule_ProvidesAuthenticationDataSourceFactory(AuthenticationModule module, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<RetrofitClientFactory> retrofitClientFactoryProvider, Provider<Context> contextProvider, Provider<Device> deviceProvider) {
    this.module = module;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public AuthenticationRemoteDataSource get() {
    // Java evaluates arguments left to right, so the server URL repository is fetched first and
    // the device last; reordering the arguments changes the order in which providers run.
    return providesAuthenticationDataSource(module, serverUrlRepoProvider.get(), retrofitClientFactoryProvider.get(), contextProvider.get(), deviceProvider.get());
  }

  public static AuthenticationModule_ProvidesAuthenticationDataSourceFactory create(AuthenticationModule module, javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider, javax.inject.Provider<RetrofitClientFactory> retrofitClientFactoryProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Device> deviceProvider) {
    // Wraps each javax.inject.Provider into Dagger's Provider type; the overload below stores
    // providers that already have that type unchanged.
    return new AuthenticationModule_ProvidesAuthenticationDataSourceFactory(module, Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(retrofitClientFactoryProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(deviceProvider));
  }

  public static AuthenticationModule_ProvidesAuthenticationDataSourceFactory create(AuthenticationModule module, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<RetrofitClientFactory> retrofitClientFactoryProvider, Provider<Context> contextProvider, Provider<Device> deviceProvider) {
    return new AuthenticationModule_ProvidesAuthenticationDataSourceFactory(module, serverUrlRepoProvider, retrofitClientFactoryProvider, contextProvider, deviceProvider);
  }

  public static AuthenticationRemoteDataSource providesAuthenticationDataSource(AuthenticationModule instance, ServerUrlRepo serverUrlRepo, RetrofitClientFactory retrofitClientFactory, Context context, Device device) {
    // A null from the module becomes a NullPointerException here rather than a null dependency
    // further down.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationDataSource(serverUrlRepo, retrofitClientFactory, context, device));
  }
}
