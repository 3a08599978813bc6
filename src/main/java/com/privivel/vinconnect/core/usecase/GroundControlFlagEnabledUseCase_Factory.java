/*
 * Creates GroundControlFlagEnabledUseCase objects, each wrapping the RemoteConfigManager that the
 * stored provider returns when get() is called. Nothing is cached in the factory itself, so each
 * get() returns a new use case, while the manager may be shared if its provider is scoped that
 * way. create accepts either provider type, wrapping a javax.inject one first.
 */
package com.privivel.vinconnect.core.usecase;

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class GroundControlFlagEnabledUseCase_Factory implements Factory<GroundControlFlagEnabledUseCase> {
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public GroundControlFlagEnabledUseCase_Factory(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public GroundControlFlagEnabledUseCase get() {
    return newInstance(remoteConfigManagerProvider.get());
  }

  public static GroundControlFlagEnabledUseCase_Factory create(
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new GroundControlFlagEnabledUseCase_Factory(Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  public static GroundControlFlagEnabledUseCase_Factory create(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new GroundControlFlagEnabledUseCase_Factory(remoteConfigManagerProvider);
  }

  public static GroundControlFlagEnabledUseCase newInstance(
      RemoteConfigManager remoteConfigManager) {
    // Builds the use case straight from a manager the caller already has, with no provider
    // involved.
    return new GroundControlFlagEnabledUseCase(remoteConfigManager);
  }
}
