/*
 * Produces an okhttp3 Interceptor from a GetAccessTokenUseCase by forwarding to
 * NetworkModule.providesAuthenticatedInterceptor. The use case is pulled from its provider on each
 * get(), and this factory caches neither the use case nor the Interceptor. create accepts either a
 * javax.inject or a Dagger Provider; the first kind is adapted with Providers.asDaggerProvider
 * before it is stored.
 */
package com.privivel.vinconnect.net;

import com.privivel.vinconnect.authentication.domain.usecases.GetAccessTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;

public final class NetworkModule_ProvidesAuthenticatedInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  public NetworkModule_ProvidesAuthenticatedInterceptorFactory(NetworkModule module,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider) {
    this.module = module;
    this.getAccessTokenUseCaseProvider = getAccessTokenUseCaseProvider;
  }

  @Override
  public Interceptor get() {
    return providesAuthenticatedInterceptor(module, getAccessTokenUseCaseProvider.get());
  }

  public static NetworkModule_ProvidesAuthenticatedInterceptorFactory create(NetworkModule module,
      javax.inject.Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider) {
    return new NetworkModule_ProvidesAuthenticatedInterceptorFactory(module, Providers.asDaggerProvider(getAccessTokenUseCaseProvider));
  }

  public static NetworkModule_ProvidesAuthenticatedInterceptorFactory create(NetworkModule module,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider) {
    return new NetworkModule_ProvidesAuthenticatedInterceptorFactory(module, getAccessTokenUseCaseProvider);
  }

  public static Interceptor providesAuthenticatedInterceptor(NetworkModule instance,
      GetAccessTokenUseCase getAccessTokenUseCase) {
    // The returned Interceptor is checked for null; a null from the module throws
    // NullPointerException instead of being handed to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticatedInterceptor(getAccessTokenUseCase));
  }
}
