/*
 * Builds a new GetCurrentUserId on each get() call, handing it the SharedPreferencesSettings that
 * the stored provider returns at that moment.
 */
package com.privivel.vinconnect.core.usecase;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class GetCurrentUserId_Factory implements Factory<GetCurrentUserId> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public GetCurrentUserId_Factory(Provider<SharedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GetCurrentUserId get() {
    return newInstance(settingsProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider. The overload below takes a
   * Dagger Provider and skips the wrap.
   */
  public static GetCurrentUserId_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new GetCurrentUserId_Factory(Providers.asDaggerProvider(settingsProvider));
  }

  public static GetCurrentUserId_Factory create(Provider<SharedPreferencesSettings> settingsProvider) {
    return new GetCurrentUserId_Factory(settingsProvider);
  }

  /**
   * Lets callers build the use case directly from settings they already hold, without any
   * provider.
   */
  public static GetCurrentUserId newInstance(SharedPreferencesSettings settings) {
    return new GetCurrentUserId(settings);
  }
}
