/*
 * Fills the dependency fields of a NavigationActivity from eleven providers. A caller builds the
 * injector once through one of the two create factories, which keep only the providers. It then
 * calls injectMembers on each activity instance. That method pulls one value from every provider
 * and passes it to a static inject method that writes it straight into the matching activity
 * field. The injector holds no other state, so one instance can serve any number of activities,
 * and each static inject method can also be called alone to set a single field.
 */
package com.privivel.vinconnect;

import androidx.lifecycle.ViewModelProvider;

import com.privivel.vinconnect.authentication.domain.SessionManager;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.VehicleSourceData;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.remote_config.di.RemoteConfigManager;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  /**
   * Providers are stored here but not called. Each get() happens only inside injectMembers, so
   * values are fetched at injection time rather than when the injector is built.
   */
  private final Provider<SharedPreferencesSettings> settingsProvider;

  /**
   * There are two separate LoginHelper providers. This one fills the login field and
   * loginHelperProvider fills loginHelper, so the activity gets two references whose identity
   * depends on what each provider returns.
   */
  private final Provider<LoginHelper> loginProvider;

  private final Provider<NetworkRepository> networkRepoProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<VehicleSourceData> vehicleSourceDataProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers exactly as given, with no null checks. A null provider only shows up as a
   * NullPointerException when injectMembers calls its get().
   */
  public NavigationActivity_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<LoginHelper> loginProvider, Provider<NetworkRepository> networkRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.loginProvider = loginProvider;
    this.networkRepoProvider = networkRepoProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.vehicleSourceDataProvider = vehicleSourceDataProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Factory for providers that are already Dagger's internal Provider type; it forwards them to
   * the constructor in the same order.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<SharedPreferencesSettings> settingsProvider, Provider<LoginHelper> loginProvider,
      Provider<NetworkRepository> networkRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NavigationActivity_MembersInjector(settingsProvider, loginProvider, networkRepoProvider, secureCredentialStorageProvider, loginHelperProvider, permissionManagerProvider, releaseLoggerProvider, vehicleSourceDataProvider, remoteConfigManagerProvider, sessionManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Overload for standard javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider before it reaches the constructor, so both factories produce the
   * same kind of injector.
   */
  public static MembersInjector<NavigationActivity> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<LoginHelper> loginProvider,
      javax.inject.Provider<NetworkRepository> networkRepoProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<VehicleSourceData> vehicleSourceDataProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NavigationActivity_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(loginProvider), Providers.asDaggerProvider(networkRepoProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(releaseLoggerProvider), Providers.asDaggerProvider(vehicleSourceDataProvider), Providers.asDaggerProvider(remoteConfigManagerProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // Fields are set one at a time in a fixed order, and each provider is queried exactly once per
    // call. If a provider's get() throws, the fields before it stay filled and the fields after it
    // are left unset.
    injectSettings(instance, settingsProvider.get());
    injectLogin(instance, loginProvider.get());
    injectNetworkRepo(instance, networkRepoProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
    // Runs after injectLogin. The two LoginHelper fields are filled independently, each from its
    // own provider.
    injectLoginHelper(instance, loginHelperProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectReleaseLogger(instance, releaseLoggerProvider.get());
    injectVehicleSourceData(instance, vehicleSourceDataProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter assigns the activity field directly, so the field must be visible from this
   * package. No check is made, and passing null leaves the field null.
   */
  public static void injectSettings(NavigationActivity instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectLogin(NavigationActivity instance, LoginHelper login) {
    instance.login = login;
  }

  public static void injectNetworkRepo(NavigationActivity instance, NetworkRepository networkRepo) {
    instance.networkRepo = networkRepo;
  }

  public static void injectSecureCredentialStorage(NavigationActivity instance,
      SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }

  public static void injectLoginHelper(NavigationActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectPermissionManager(NavigationActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectReleaseLogger(NavigationActivity instance,
      ReleaseLogger releaseLogger) {
    instance.releaseLogger = releaseLogger;
  }

  public static void injectVehicleSourceData(NavigationActivity instance,
      VehicleSourceData vehicleSourceData) {
    instance.vehicleSourceData = vehicleSourceData;
  }

  public static void injectRemoteConfigManager(NavigationActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectSessionManager(NavigationActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectViewModelFactory(NavigationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
