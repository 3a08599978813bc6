/*
 * Supplies a ServerUrlRepo for Dagger by calling the stored CoreModule's providesServerUrlRepo on
 * every get.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesServerUrlRepoFactory implements Factory<ServerUrlRepo> {
  private final CoreModule module;

  public CoreModule_ProvidesServerUrlRepoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ServerUrlRepo get() {
    return providesServerUrlRepo(module);
  }

  public static CoreModule_ProvidesServerUrlRepoFactory create(CoreModule module) {
    return new CoreModule_ProvidesServerUrlRepoFactory(module);
  }

  public static ServerUrlRepo providesServerUrlRepo(CoreModule instance) {
    // A null repo from the module is turned into an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesServerUrlRepo());
  }
}
