/*
 * Dagger member injector for UserSettingsActivity that fills its settings and permissionManager
 * fields. injectMembers takes one value from each stored provider, settings first and then the
 * permission manager. It hands each value to a static inject method that assigns the field
 * directly, so both fields must be reachable from this package. The javax.inject create factory
 * wraps each provider with Providers.asDaggerProvider, and both factories then use the same
 * constructor.
 */
package com.privivel.vinconnect.util;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserSettingsActivity_MembersInjector implements MembersInjector<UserSettingsActivity> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public UserSettingsActivity_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<UserSettingsActivity> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new UserSettingsActivity_MembersInjector(settingsProvider, permissionManagerProvider);
  }

  public static MembersInjector<UserSettingsActivity> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    return new UserSettingsActivity_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(permissionManagerProvider));
  }

  @Override
  public void injectMembers(UserSettingsActivity instance) {
    // If the settings provider throws, permissionManager is never assigned.
    injectSettings(instance, settingsProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectSettings(UserSettingsActivity instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectPermissionManager(UserSettingsActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
