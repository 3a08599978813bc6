/*
 * Builds RemoteConfigManager objects for Dagger: get() pulls a FirebaseRemoteConfig from the held
 * provider and hands it to newInstance, which calls the constructor. The two create overloads
 * differ only in the provider type they accept, and the javax.inject one is wrapped with
 * Providers.asDaggerProvider first.
 */
package com.privivel.vinconnect.remote_config.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigManager_Factory implements Factory<RemoteConfigManager> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteConfigManager_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // Every call constructs a new manager. Whether the FirebaseRemoteConfig is shared between
    // managers depends on how its provider is scoped.
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static RemoteConfigManager_Factory create(
      javax.inject.Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfigManager_Factory(Providers.asDaggerProvider(firebaseRemoteConfigProvider));
  }

  public static RemoteConfigManager_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfigManager_Factory(firebaseRemoteConfigProvider);
  }

  public static RemoteConfigManager newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new RemoteConfigManager(firebaseRemoteConfig);
  }
}
