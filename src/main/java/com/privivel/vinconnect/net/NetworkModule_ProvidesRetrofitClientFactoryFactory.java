/*
 * Wraps NetworkModule.providesRetrofitClientFactory as a Dagger Factory so the graph can obtain a
 * RetrofitClientFactory; each get() calls the module anew, and nothing else is needed to build it.
 */
package com.privivel.vinconnect.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesRetrofitClientFactoryFactory implements Factory<RetrofitClientFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesRetrofitClientFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RetrofitClientFactory get() {
    return providesRetrofitClientFactory(module);
  }

  public static NetworkModule_ProvidesRetrofitClientFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesRetrofitClientFactoryFactory(module);
  }

  public static RetrofitClientFactory providesRetrofitClientFactory(NetworkModule instance) {
    // A null from the module raises NullPointerException rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitClientFactory());
  }
}
