/*
 * Fills six dependency fields of an already-constructed BaseNotificationService by assigning the
 * fields rather than passing constructor arguments. The injector holds one Provider per field.
 * injectMembers asks each provider for a value and passes it to the matching static inject method,
 * which writes the field. The two create overloads differ only in whether they take Dagger's own
 * Provider type or javax.inject.Provider, which they wrap first. The static setters can also be
 * called on their own to set one field without touching the others.
 */
package com.privivel.vinconnect.core.notifications.receivers;

import android.content.Context;

import com.privivel.vinconnect.authentication.domain.SessionManager;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.util.LoginHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class BaseNotificationService_MembersInjector implements MembersInjector<BaseNotificationService> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks for a value again.
   * Whether that yields a new or a shared object depends on how each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkRepository> networkRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  /**
   * Only stores the providers without calling them, so nothing is built until injectMembers runs.
   */
  public BaseNotificationService_MembersInjector(Provider<Context> contextProvider,
      Provider<NetworkRepository> networkRepoProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferencesSettings> settingsProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    this.contextProvider = contextProvider;
    this.networkRepoProvider = networkRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.settingsProvider = settingsProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
  }

  public static MembersInjector<BaseNotificationService> create(
      Provider<Context> contextProvider, Provider<NetworkRepository> networkRepoProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SharedPreferencesSettings> settingsProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    return new BaseNotificationService_MembersInjector(contextProvider, networkRepoProvider, sessionManagerProvider, settingsProvider, loginHelperProvider, secureCredentialStorageProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so that all stored fields
   * share Dagger's Provider type.
   */
  public static MembersInjector<BaseNotificationService> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkRepository> networkRepoProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    return new BaseNotificationService_MembersInjector(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(networkRepoProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(secureCredentialStorageProvider));
  }

  @Override
  public void injectMembers(BaseNotificationService instance) {
    // Fields are set in a fixed order, each from one provider call. If a provider throws, the
    // fields set earlier stay set and the later ones keep their previous values.
    injectContext(instance, contextProvider.get());
    injectNetworkRepo(instance, networkRepoProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
  }

  public static void injectContext(BaseNotificationService instance, Context context) {
    // Writes the field directly, so the field must be visible from this package. There is no null
    // check, so a null argument is stored as is.
    instance.context = context;
  }

  public static void injectNetworkRepo(BaseNotificationService instance,
      NetworkRepository networkRepo) {
    instance.networkRepo = networkRepo;
  }

  public static void injectSessionManager(BaseNotificationService instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSettings(BaseNotificationService instance,
      SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectLoginHelper(BaseNotificationService instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectSecureCredentialStorage(BaseNotificationService instance,
      SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }
}
