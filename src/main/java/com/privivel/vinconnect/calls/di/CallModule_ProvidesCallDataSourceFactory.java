/*
 * Hands CallRemoteDataSource to the Dagger graph by passing a Context, a ServerUrlRepo, a
 * RetrofitClientFactory and an OkHttp Interceptor to CallModule.providesCallDataSource. Each get()
 * resolves all four providers in that order and calls the static helper, which throws if the
 * module returns null. The two create overloads accept either javax.inject or Dagger providers;
 * the former are wrapped with Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.calls.di;

import android.content.Context;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.calls.data.remote.CallRemoteDataSource;
import com.privivel.vinconnect.net.RetrofitClientFactory;
import okhttp3.Interceptor;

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
public final class CallModule_ProvidesCallDataSourceFactory implements Factory<CallRemoteDataSource> {
  // Module instance that builds the data source; reused by every get().
  private final CallModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  // OkHttp Interceptor handed to the module with the other three values; which interceptor arrives
  // depends on the binding that feeds this provider.
  private final Provider<Interceptor> interceptorProvider;

  // Stores references only; providers are not called until get().
  public CallModule_ProvidesCallDataSourceFactory(CallModule module, Provider<Context> contextProvider, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<RetrofitClientFactory> retrofitClientFactoryProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public CallRemoteDataSource get() {
    // Every call resolves the four dependencies again and asks the module for a new data source,
    // so nothing here is shared between calls.
    return providesCallDataSource(module, contextProvider.get(), serverUrlRepoProvider.get(), retrofitClientFactoryProvider.get(), interceptorProvider.get());
  }

  public static CallModule_ProvidesCallDataSourceFactory create(CallModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider, javax.inject.Provider<RetrofitClientFactory> retrofitClientFactoryProvider, javax.inject.Provider<Interceptor> interceptorProvider) {
    // Adapts each javax.inject provider to Dagger's Provider type before storing it.
    return new CallModule_ProvidesCallDataSourceFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(retrofitClientFactoryProvider), Providers.asDaggerProvider(interceptorProvider));
  }

  public static CallModule_ProvidesCallDataSourceFactory create(CallModule module, Provider<Context> contextProvider, Provider<ServerUrlRepo> serverUrlRepoProvider, Provider<RetrofitClientFactory> retrofitClientFactoryProvider, Provider<Interceptor> interceptorProvider) {
    return new CallModule_ProvidesCallDataSourceFactory(module, contextProvider, serverUrlRepoProvider, retrofitClientFactoryProvider, interceptorProvider);
  }

  // Static path for callers that already hold the four values. If the module returns null,
  // checkNotNullFromProvides throws NullPointerException.
  public static CallRemoteDataSource providesCallDataSource(CallModule instance, Context context, ServerUrlRepo serverUrlRepo, RetrofitClientFactory retrofitClientFactory, Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesCallDataSource(context, serverUrlRepo, retrofitClientFactory, interceptor));
  }
}
