/*
 * Creates RemoteConfigFeatureEnabledUseCase objects for Dagger, each wrapping a
 * RemoteConfigManager taken from the held provider. get() resolves the provider and passes the
 * manager to newInstance, which calls the use case's constructor. create accepts either a Dagger
 * or a javax.inject provider and converts the latter with Providers.asDaggerProvider, so the
 * stored field has one type.
 */
package com.privivel.vinconnect.remote_config.usecase;

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigFeatureEnabledUseCase_Factory implements Factory<RemoteConfigFeatureEnabledUseCase> {
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public RemoteConfigFeatureEnabledUseCase_Factory(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public RemoteConfigFeatureEnabledUseCase get() {
    // The provider is queried on every call, so each call builds a new use case. The manager may
    // still be shared if its binding is scoped.
    return newInstance(remoteConfigManagerProvider.get());
  }

  public static RemoteConfigFeatureEnabledUseCase_Factory create(
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new RemoteConfigFeatureEnabledUseCase_Factory(Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  public static RemoteConfigFeatureEnabledUseCase_Factory create(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new RemoteConfigFeatureEnabledUseCase_Factory(remoteConfigManagerProvider);
  }

  public static RemoteConfigFeatureEnabledUseCase newInstance(
      RemoteConfigManager remoteConfigManager) {
    return new RemoteConfigFeatureEnabledUseCase(remoteConfigManager);
  }
}
