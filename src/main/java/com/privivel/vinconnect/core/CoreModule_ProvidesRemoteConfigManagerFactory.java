/*
 * Supplies a RemoteConfigManager for Dagger. get pulls a FirebaseRemoteConfig from the stored
 * provider and passes it, with the CoreModule, to providesRemoteConfigManager. That method calls
 * the module's method and rejects null, so the manager is built on whichever FirebaseRemoteConfig
 * the graph binds.
 */
package com.privivel.vinconnect.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreModule_ProvidesRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final CoreModule module;

  /**
   * Source of the FirebaseRemoteConfig the manager is built from; it is read again on every get
   * call.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public CoreModule_ProvidesRemoteConfigManagerFactory(CoreModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigManager get() {
    return providesRemoteConfigManager(module, firebaseRemoteConfigProvider.get());
  }

  public static CoreModule_ProvidesRemoteConfigManagerFactory create(CoreModule module,
      javax.inject.Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    // Wraps the javax.inject provider, so both create overloads store a Dagger Provider.
    return new CoreModule_ProvidesRemoteConfigManagerFactory(module, Providers.asDaggerProvider(firebaseRemoteConfigProvider));
  }

  public static CoreModule_ProvidesRemoteConfigManagerFactory create(CoreModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new CoreModule_ProvidesRemoteConfigManagerFactory(module, firebaseRemoteConfigProvider);
  }

  public static RemoteConfigManager providesRemoteConfigManager(CoreModule instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteConfigManager(firebaseRemoteConfig));
  }
}
