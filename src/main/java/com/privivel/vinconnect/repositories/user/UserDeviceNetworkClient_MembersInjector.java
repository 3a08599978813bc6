/*
 * Fills four fields of an existing UserDeviceNetworkClient: serverUrlRepo, settings,
 * networkRepository and secureCredentialStorage. A provider for each is captured when the injector
 * is created, and injectMembers later resolves them in turn, passing each result to a static
 * inject method that writes the field. Because those methods assign the fields directly, the
 * fields cannot be private. Any one of them can also be called alone to replace a single
 * dependency.
 */
package com.privivel.vinconnect.repositories.user;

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
public final class UserDeviceNetworkClient_MembersInjector implements MembersInjector<UserDeviceNetworkClient> {
  // Providers are stored rather than values, so each dependency is looked up only when
  // injectMembers runs.
  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  // Only stores the four providers, and none of them is invoked here.
  public UserDeviceNetworkClient_MembersInjector(
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
  }

  public static MembersInjector<UserDeviceNetworkClient> create(
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    return new UserDeviceNetworkClient_MembersInjector(serverUrlRepoProvider, settingsProvider, networkRepositoryProvider, secureCredentialStorageProvider);
  }

  // Wraps every javax.inject provider with Providers.asDaggerProvider, so this overload and the
  // one above produce an identically shaped injector.
  public static MembersInjector<UserDeviceNetworkClient> create(
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    return new UserDeviceNetworkClient_MembersInjector(Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(secureCredentialStorageProvider));
  }

  // Each provider is called exactly once per injection, in field order. An exception from one
  // provider leaves later fields untouched and earlier assignments in place.
  @Override
  public void injectMembers(UserDeviceNetworkClient instance) {
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
  }

  public static void injectServerUrlRepo(UserDeviceNetworkClient instance,
      ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectSettings(UserDeviceNetworkClient instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectNetworkRepository(UserDeviceNetworkClient instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectSecureCredentialStorage(UserDeviceNetworkClient instance,
      SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }
}
