/*
 * Supplies a BackStackManager for Dagger by calling providesBackStackManager on the stored
 * CoreModule each time get is called.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.util.BackStackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesBackStackManagerFactory implements Factory<BackStackManager> {
  private final CoreModule module;

  public CoreModule_ProvidesBackStackManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public BackStackManager get() {
    return providesBackStackManager(module);
  }

  public static CoreModule_ProvidesBackStackManagerFactory create(CoreModule module) {
    return new CoreModule_ProvidesBackStackManagerFactory(module);
  }

  public static BackStackManager providesBackStackManager(CoreModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.providesBackStackManager());
  }
}
