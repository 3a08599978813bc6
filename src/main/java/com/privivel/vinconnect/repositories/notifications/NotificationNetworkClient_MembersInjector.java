/*
 * Sets four dependencies on an already built NotificationNetworkClient: its server URL repository,
 * shared preferences settings, network repository and secure credential storage. The injector
 * keeps one provider per field, and injectMembers asks each provider for a value and writes it
 * through the matching static inject method. Those static methods assign the fields directly, so
 * the fields must be visible from this package. Each can also be called on its own to set a single
 * field.
 */
package com.privivel.vinconnect.repositories.notifications;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationNetworkClient_MembersInjector implements MembersInjector<NotificationNetworkClient> {
  // One provider is held for each injected field, and no value is fetched until injectMembers
  // runs.
  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  // The constructor only stores the providers and calls none of them, so building an injector
  // resolves nothing.
  public NotificationNetworkClient_MembersInjector(
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
  }

  public static MembersInjector<NotificationNetworkClient> create(
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    return new NotificationNetworkClient_MembersInjector(serverUrlRepoProvider, settingsProvider, networkRepositoryProvider, secureCredentialStorageProvider);
  }

  // Each javax.inject provider is converted with Providers.asDaggerProvider before it is stored,
  // so both create overloads yield an injector with the same field types.
  public static MembersInjector<NotificationNetworkClient> create(
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    return new NotificationNetworkClient_MembersInjector(Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(secureCredentialStorageProvider));
  }

  // Fields are set in declaration order, with one provider call each. If a provider throws, the
  // fields after it stay unset while the earlier ones keep their new values.
  @Override
  public void injectMembers(NotificationNetworkClient instance) {
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
  }

  public static void injectServerUrlRepo(NotificationNetworkClient instance,
      ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectSettings(NotificationNetworkClient instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectNetworkRepository(NotificationNetworkClient instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectSecureCredentialStorage(NotificationNetworkClient instance,
      SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }
}
