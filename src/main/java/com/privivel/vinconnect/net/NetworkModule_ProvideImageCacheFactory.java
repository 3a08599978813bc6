/*
 * Builds an LruBitmapCache for Dagger from a Context: get() first pulls a Context from
 * contextProvider, then passes it to NetworkModule.provideImageCache, and a null result is
 * rejected. The two create overloads differ only in provider type; the javax.inject one is wrapped
 * with Providers.asDaggerProvider, so the constructor always stores a dagger.internal.Provider.
 */
package com.privivel.vinconnect.net;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideImageCacheFactory implements Factory<LruBitmapCache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideImageCacheFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LruBitmapCache get() {
    // contextProvider.get() runs on every call, before the module method, so a failure in
    // supplying the Context surfaces before the cache is built.
    return provideImageCache(module, contextProvider.get());
  }

  public static NetworkModule_ProvideImageCacheFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_ProvideImageCacheFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvideImageCacheFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideImageCacheFactory(module, contextProvider);
  }

  public static LruBitmapCache provideImageCache(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageCache(context));
  }
}
