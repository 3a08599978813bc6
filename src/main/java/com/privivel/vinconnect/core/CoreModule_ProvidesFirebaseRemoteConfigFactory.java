/*
 * Supplies FirebaseRemoteConfig for Dagger by delegating each get call to the stored CoreModule's
 * providesFirebaseRemoteConfig.
 */
package com.privivel.vinconnect.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final CoreModule module;

  public CoreModule_ProvidesFirebaseRemoteConfigFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig(module);
  }

  public static CoreModule_ProvidesFirebaseRemoteConfigFactory create(CoreModule module) {
    return new CoreModule_ProvidesFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig providesFirebaseRemoteConfig(CoreModule instance) {
    // A null return from the module method makes checkNotNullFromProvides throw here.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseRemoteConfig());
  }
}
