/*
 * Supplies the CoroutineDispatcher from NetworkModule.provideIODispatcher to Dagger; the factory
 * stores only the module, so whether the dispatcher is shared is decided by the module method, not
 * here.
 */
package com.privivel.vinconnect.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  private final NetworkModule module;

  public NetworkModule_ProvideIODispatcherFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher(module);
  }

  public static NetworkModule_ProvideIODispatcherFactory create(NetworkModule module) {
    return new NetworkModule_ProvideIODispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIODispatcher(NetworkModule instance) {
    // A null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIODispatcher());
  }
}
