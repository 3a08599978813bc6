/*
 * Supplies a CacheManagerImpl to Dagger by calling NetworkModule.providesCacheManager on each
 * get(); the factory needs no other dependency and holds no instance itself.
 */
package com.privivel.vinconnect.net;

import com.privivel.vinconnect.net.data.CacheManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesCacheManagerFactory implements Factory<CacheManagerImpl> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCacheManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CacheManagerImpl get() {
    return providesCacheManager(module);
  }

  public static NetworkModule_ProvidesCacheManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesCacheManagerFactory(module);
  }

  public static CacheManagerImpl providesCacheManager(NetworkModule instance) {
    // A null result becomes a NullPointerException, so no null CacheManagerImpl is injected.
    return Preconditions.checkNotNullFromProvides(instance.providesCacheManager());
  }
}
