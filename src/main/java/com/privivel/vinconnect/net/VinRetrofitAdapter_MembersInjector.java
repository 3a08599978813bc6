/*
 * Fills five fields of a VinRetrofitAdapter instance: the server URL repository, the AppAuth
 * authorization state, secure credential storage, the permission manager and shared-preferences
 * settings. The providers are held from construction on. injectMembers asks each provider for a
 * value and hands it to the matching static inject method, which assigns the field directly. The
 * static methods can also be called on their own to set a single field without touching the
 * others.
 */
package com.privivel.vinconnect.net;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.openid.appauth.AuthState;

public final class VinRetrofitAdapter_MembersInjector implements MembersInjector<VinRetrofitAdapter> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<AuthState> authorizationStateProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  /**
   * Arguments are matched by position; all five types differ, so a misordered call does not
   * compile.
   */
  public VinRetrofitAdapter_MembersInjector(
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<AuthState> authorizationStateProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.authorizationStateProvider = authorizationStateProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<VinRetrofitAdapter> create(
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<AuthState> authorizationStateProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new VinRetrofitAdapter_MembersInjector(serverUrlRepoProvider, authorizationStateProvider, secureCredentialStorageProvider, permissionManagerProvider, settingsProvider);
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider and then follows the same
   * path as the other overload.
   */
  public static MembersInjector<VinRetrofitAdapter> create(
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<AuthState> authorizationStateProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new VinRetrofitAdapter_MembersInjector(Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(authorizationStateProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(settingsProvider));
  }

  /**
   * Fields are set in a fixed order, repository first and settings last. If a provider's get()
   * throws, the fields after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(VinRetrofitAdapter instance) {
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectAuthorizationState(instance, authorizationStateProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Direct field assignment needs the target fields to be visible from this package, so they
   * cannot be made private without breaking these methods.
   */
  public static void injectServerUrlRepo(VinRetrofitAdapter instance, ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectAuthorizationState(VinRetrofitAdapter instance,
      AuthState authorizationState) {
    // A null authorization state is stored as is; nothing is checked here.
    instance.authorizationState = authorizationState;
  }

  public static void injectSecureCredentialStorage(VinRetrofitAdapter instance,
      SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }

  public static void injectPermissionManager(VinRetrofitAdapter instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectSettings(VinRetrofitAdapter instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }
}
