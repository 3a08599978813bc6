/*
 * Fills the five dependency fields of an AppSettingsFragment from providers that are fixed when
 * the injector is built. Either create overload builds it; the javax.inject one first wraps each
 * provider with Providers.asDaggerProvider, so both paths end with the same
 * dagger.internal.Provider fields. Each injectMembers call asks every provider once through get()
 * and passes the result to a static setter that writes the fragment's field directly. The static
 * setters can also be called alone to set a single field without the other providers.
 */
package com.privivel.vinconnect.settings;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppSettingsFragment_MembersInjector
    implements MembersInjector<AppSettingsFragment> {
  /**
   * Final and set only by the constructor; whether repeated injectMembers calls share one instance
   * depends on how this provider scopes its get() results.
   */
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public AppSettingsFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new AppSettingsFragment_MembersInjector(
        settingsProvider,
        serverUrlRepoProvider,
        loginHelperProvider,
        releaseLoggerProvider,
        remoteConfigManagerProvider);
  }

  /**
   * Takes javax.inject providers and adapts each with Providers.asDaggerProvider, so the injector
   * behaves the same whichever provider type the caller holds.
   */
  public static MembersInjector<AppSettingsFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new AppSettingsFragment_MembersInjector(
        Providers.asDaggerProvider(settingsProvider),
        Providers.asDaggerProvider(serverUrlRepoProvider),
        Providers.asDaggerProvider(loginHelperProvider),
        Providers.asDaggerProvider(releaseLoggerProvider),
        Providers.asDaggerProvider(remoteConfigManagerProvider));
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    // Fields are assigned in this fixed order, each get() running just before its write, so a
    // provider that throws leaves its own field and every later one unassigned.
    injectSettings(instance, settingsProvider.get());
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectReleaseLogger(instance, releaseLoggerProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  /**
   * Stores the argument as given with no null check; like the other static setters it needs direct
   * access to the fragment's field.
   */
  public static void injectSettings(AppSettingsFragment instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectServerUrlRepo(
      AppSettingsFragment instance, ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectLoginHelper(AppSettingsFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectReleaseLogger(
      AppSettingsFragment instance, ReleaseLogger releaseLogger) {
    instance.releaseLogger = releaseLogger;
  }

  public static void injectRemoteConfigManager(
      AppSettingsFragment instance, RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
