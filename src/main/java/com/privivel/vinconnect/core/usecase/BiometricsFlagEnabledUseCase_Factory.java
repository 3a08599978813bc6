/*
 * Creates BiometricsFlagEnabledUseCase objects for Dagger, each built around a RemoteConfigManager
 * taken from a provider. get() fetches the manager at call time and passes it to newInstance, so
 * no use case is cached here. Whether the manager is shared depends on the provider's scope.
 */
package com.privivel.vinconnect.core.usecase;

import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class BiometricsFlagEnabledUseCase_Factory implements Factory<BiometricsFlagEnabledUseCase> {
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public BiometricsFlagEnabledUseCase_Factory(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public BiometricsFlagEnabledUseCase get() {
    return newInstance(remoteConfigManagerProvider.get());
  }

  /**
   * The javax provider is adapted to Dagger's Provider, while the other create overload stores its
   * argument unchanged.
   */
  public static BiometricsFlagEnabledUseCase_Factory create(
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new BiometricsFlagEnabledUseCase_Factory(Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  public static BiometricsFlagEnabledUseCase_Factory create(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new BiometricsFlagEnabledUseCase_Factory(remoteConfigManagerProvider);
  }

  public static BiometricsFlagEnabledUseCase newInstance(RemoteConfigManager remoteConfigManager) {
    return new BiometricsFlagEnabledUseCase(remoteConfigManager);
  }
}
