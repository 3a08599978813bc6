/*
 * Prepares an AccelerateOnlineActivity with its network repository, server URL source, secure
 * credential store and shared-preference settings. The four providers are captured at
 * construction. injectMembers pulls one value from each, in the order listed, and hands it to a
 * matching static setter that assigns the activity's field directly. Nothing is checked for null,
 * and injection must finish before the activity reads any of these fields.
 */
package com.privivel.vinconnect.customers.details;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for AccelerateOnlineActivity: sets its @Inject fields (networkRepo, serverUrlRepo, secureCredentialStorage, settings).
 */
public final class AccelerateOnlineActivity_MembersInjector implements MembersInjector<AccelerateOnlineActivity> {
  private final Provider<NetworkRepository> networkRepoProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public AccelerateOnlineActivity_MembersInjector(Provider<NetworkRepository> networkRepoProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.networkRepoProvider = networkRepoProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AccelerateOnlineActivity> create(Provider<NetworkRepository> networkRepoProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new AccelerateOnlineActivity_MembersInjector(networkRepoProvider, serverUrlRepoProvider, secureCredentialStorageProvider, settingsProvider);
  }

  /**
   * Converts each javax.inject.Provider with asDaggerProvider. The argument order must match the
   * constructor's, and the four distinct types enforce that at compile time.
   */
  public static MembersInjector<AccelerateOnlineActivity> create(javax.inject.Provider<NetworkRepository> networkRepoProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new AccelerateOnlineActivity_MembersInjector(Providers.asDaggerProvider(networkRepoProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(settingsProvider));
  }

  @Override
  public void injectMembers(AccelerateOnlineActivity instance) {
    // Each provider is asked just before its own assignment, so an exception from a later provider
    // leaves the earlier fields set and the rest unset.
    injectNetworkRepo(instance, networkRepoProvider.get());
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Static so a single field can be assigned on its own; the field must be visible from this
   * package for the assignment to compile.
   */
  public static void injectNetworkRepo(AccelerateOnlineActivity instance, NetworkRepository networkRepo) {
    instance.networkRepo = networkRepo;
  }

  public static void injectServerUrlRepo(AccelerateOnlineActivity instance, ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  /**
   * Overwrites the stored credential object on every injection, so injecting twice keeps whatever
   * the provider returns the second time.
   */
  public static void injectSecureCredentialStorage(AccelerateOnlineActivity instance, SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }

  public static void injectSettings(AccelerateOnlineActivity instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }
}
