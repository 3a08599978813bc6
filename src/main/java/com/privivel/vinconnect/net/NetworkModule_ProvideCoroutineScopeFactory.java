/*
 * Hands NetworkModule's CoroutineScope to Dagger: get() forwards to the static
 * provideCoroutineScope, which calls the module and rejects a null result, and the factory keeps
 * no instance between calls.
 */
package com.privivel.vinconnect.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final NetworkModule module;

  public NetworkModule_ProvideCoroutineScopeFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static NetworkModule_ProvideCoroutineScopeFactory create(NetworkModule module) {
    // Each create call builds a new factory bound to the given module.
    return new NetworkModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
