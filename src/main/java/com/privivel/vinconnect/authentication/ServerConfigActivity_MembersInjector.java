/*
 * Supplies a ServerConfigActivity with a ServerUrlRepo and the shared-preferences settings object
 * by writing its fields directly. The providers are captured at construction and queried only when
 * injectMembers runs. Each is queried once, server URL repository first and settings second.
 */
package com.privivel.vinconnect.authentication;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerConfigActivity_MembersInjector implements MembersInjector<ServerConfigActivity> {
  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public ServerConfigActivity_MembersInjector(Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.settingsProvider = settingsProvider;
  }

  // Forwards dagger.internal providers unchanged; the javax overload below differs only in
  // wrapping each with Providers.asDaggerProvider.
  public static MembersInjector<ServerConfigActivity> create(
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new ServerConfigActivity_MembersInjector(serverUrlRepoProvider, settingsProvider);
  }

  public static MembersInjector<ServerConfigActivity> create(
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new ServerConfigActivity_MembersInjector(Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(settingsProvider));
  }

  // If the server URL provider throws, settings is not assigned either, since the two calls run
  // one after the other with no recovery.
  @Override
  public void injectMembers(ServerConfigActivity instance) {
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  // No null check or copy is made: the activity holds exactly the reference passed in, and the
  // field must be visible from this package.
  public static void injectServerUrlRepo(ServerConfigActivity instance,
      ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectSettings(ServerConfigActivity instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }
}
