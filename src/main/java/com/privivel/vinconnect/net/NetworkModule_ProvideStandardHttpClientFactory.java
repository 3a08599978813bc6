/*
 * Supplies an OkHttpClient by taking a Context and an Interceptor from their providers and passing
 * them to NetworkModule.provideStandardHttpClient. get() resolves both providers on each call,
 * Context first and then Interceptor, and then calls the static method, which rejects a null
 * client with a NullPointerException. Callers holding javax.inject providers use the first create,
 * which adapts them through Providers.asDaggerProvider; callers already holding Dagger providers
 * use the second.
 */
package com.privivel.vinconnect.net;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideStandardHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Which Interceptor arrives here is decided by the Dagger graph's binding, not by this class.
   */
  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvideStandardHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideStandardHttpClient(module, contextProvider.get(), interceptorProvider.get());
  }

  public static NetworkModule_ProvideStandardHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvideStandardHttpClientFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(interceptorProvider));
  }

  public static NetworkModule_ProvideStandardHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvideStandardHttpClientFactory(module, contextProvider, interceptorProvider);
  }

  public static OkHttpClient provideStandardHttpClient(NetworkModule instance, Context context,
      Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideStandardHttpClient(context, interceptor));
  }
}
