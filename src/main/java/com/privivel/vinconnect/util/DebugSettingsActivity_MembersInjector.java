/*
 * Supplies a DebugSettingsActivity with a settings object and a network repository after the
 * activity exists. The two providers are kept from construction. Each injectMembers call reads
 * both, settings first, and assigns them through static setters that write the activity's fields
 * directly; either setter can also be used alone.
 */
package com.privivel.vinconnect.util;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DebugSettingsActivity_MembersInjector implements MembersInjector<DebugSettingsActivity> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DebugSettingsActivity_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<DebugSettingsActivity> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DebugSettingsActivity_MembersInjector(settingsProvider, networkRepositoryProvider);
  }

  /**
   * For javax.inject providers, each is wrapped with Providers.asDaggerProvider so the stored
   * fields keep one provider type.
   */
  public static MembersInjector<DebugSettingsActivity> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider) {
    return new DebugSettingsActivity_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider));
  }

  @Override
  public void injectMembers(DebugSettingsActivity instance) {
    // A failure in the settings provider stops here, before the network repository field is
    // touched.
    injectSettings(instance, settingsProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectSettings(DebugSettingsActivity instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectNetworkRepository(DebugSettingsActivity instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
