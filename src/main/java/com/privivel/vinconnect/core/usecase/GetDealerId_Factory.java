/*
 * Supplies GetDealerId objects for Dagger, each new one built from the SharedPreferencesSettings
 * that the stored provider returns when get() runs.
 */
package com.privivel.vinconnect.core.usecase;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class GetDealerId_Factory implements Factory<GetDealerId> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public GetDealerId_Factory(Provider<SharedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GetDealerId get() {
    return newInstance(settingsProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider to Dagger's Provider type. The other overload stores its Dagger
   * Provider unchanged.
   */
  public static GetDealerId_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new GetDealerId_Factory(Providers.asDaggerProvider(settingsProvider));
  }

  public static GetDealerId_Factory create(Provider<SharedPreferencesSettings> settingsProvider) {
    return new GetDealerId_Factory(settingsProvider);
  }

  /**
   * Builds one directly from the given settings, bypassing the provider.
   */
  public static GetDealerId newInstance(SharedPreferencesSettings settings) {
    return new GetDealerId(settings);
  }
}
