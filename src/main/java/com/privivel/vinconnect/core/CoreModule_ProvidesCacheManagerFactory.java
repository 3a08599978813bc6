/*
 * Supplies a CacheManager for Dagger by delegating each get call to the stored CoreModule's
 * providesCacheManager.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.net.data.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesCacheManagerFactory implements Factory<CacheManager> {
  private final CoreModule module;

  public CoreModule_ProvidesCacheManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public CacheManager get() {
    return providesCacheManager(module);
  }

  public static CoreModule_ProvidesCacheManagerFactory create(CoreModule module) {
    return new CoreModule_ProvidesCacheManagerFactory(module);
  }

  public static CacheManager providesCacheManager(CoreModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCacheManager());
  }
}
