/*
 * Supplies InventoryRepo instances from two providers: each get() call fetches a settings value
 * and a server URL repository and passes them to the InventoryRepo constructor through
 * newInstance. The create overloads differ only in whether the providers first need adapting to
 * Dagger's provider type.
 */
package com.privivel.vinconnect.core.network;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InventoryRepo_Factory implements Factory<InventoryRepo> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  public InventoryRepo_Factory(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
  }

  @Override
  public InventoryRepo get() {
    // Nothing is cached here, so each call builds a new InventoryRepo from whatever the two
    // providers return at that moment.
    return newInstance(settingsProvider.get(), serverUrlRepoProvider.get());
  }

  public static InventoryRepo_Factory create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider) {
    return new InventoryRepo_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(serverUrlRepoProvider));
  }

  public static InventoryRepo_Factory create(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider) {
    return new InventoryRepo_Factory(settingsProvider, serverUrlRepoProvider);
  }

  public static InventoryRepo newInstance(SharedPreferencesSettings settings,
      ServerUrlRepo serverUrlRepo) {
    return new InventoryRepo(settings, serverUrlRepo);
  }
}
