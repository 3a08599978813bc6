/*
 * Supplies a ReleaseLogger to Dagger by forwarding get() to NetworkModule.providesReleaseLogger,
 * with no inputs besides the module and no instance stored.
 */
package com.privivel.vinconnect.net;

import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesReleaseLoggerFactory implements Factory<ReleaseLogger> {
  private final NetworkModule module;

  public NetworkModule_ProvidesReleaseLoggerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ReleaseLogger get() {
    return providesReleaseLogger(module);
  }

  public static NetworkModule_ProvidesReleaseLoggerFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesReleaseLoggerFactory(module);
  }

  public static ReleaseLogger providesReleaseLogger(NetworkModule instance) {
    // A null logger from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesReleaseLogger());
  }
}
