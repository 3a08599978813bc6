/*
 * Supplies AttachmentRepo instances to Dagger. The constructor keeps four providers, and each
 * get() call asks every one of them for a value and passes the values, in the same order, to the
 * AttachmentRepo constructor through newInstance. The two create overloads differ only in whether
 * the providers are wrapped first. newInstance lets a caller build an instance from values it
 * already holds, without any provider.
 */
package com.privivel.vinconnect.core.network;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.util.LoginHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AttachmentRepo_Factory implements Factory<AttachmentRepo> {
  /**
   * Each provider is stored without being called, so no dependency is fetched until get() runs.
   */
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  public AttachmentRepo_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.settingsProvider = settingsProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
  }

  @Override
  public AttachmentRepo get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order; if one
    // throws, the later ones are not asked and no AttachmentRepo is built.
    return newInstance(loginHelperProvider.get(), settingsProvider.get(), serverUrlRepoProvider.get(), secureCredentialStorageProvider.get());
  }

  public static AttachmentRepo_Factory create(
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider so the constructor
    // receives the Dagger provider type it declares.
    return new AttachmentRepo_Factory(Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(secureCredentialStorageProvider));
  }

  public static AttachmentRepo_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    return new AttachmentRepo_Factory(loginHelperProvider, settingsProvider, serverUrlRepoProvider, secureCredentialStorageProvider);
  }

  public static AttachmentRepo newInstance(LoginHelper loginHelper,
      SharedPreferencesSettings settings, ServerUrlRepo serverUrlRepo,
      SecureCredentialStorage secureCredentialStorage) {
    return new AttachmentRepo(loginHelper, settings, serverUrlRepo, secureCredentialStorage);
  }
}
