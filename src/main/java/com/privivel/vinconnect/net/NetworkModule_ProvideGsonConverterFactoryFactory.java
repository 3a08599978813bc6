/*
 * Exposes NetworkModule's provideGsonConverterFactory method as a Dagger factory. get() calls that
 * method on the stored module instance each time it is asked.
 */
package com.privivel.vinconnect.net;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(module);
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(module);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so the failure shows up here
    // rather than later inside Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory());
  }
}
