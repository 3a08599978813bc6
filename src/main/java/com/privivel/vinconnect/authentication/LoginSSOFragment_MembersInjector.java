/*
 * Supplies a LoginSSOFragment with twelve dependencies: settings, networking, permissions, stored
 * credentials, the AppAuth AuthState, logging, an authorization manager and three credential or
 * login use cases. Construction only records one provider per dependency, and injectMembers later
 * pulls a value from each and writes it into the fragment. Two of the twelve, settings and the
 * network repository, are written through BaseFragment_MembersInjector's static setters. The
 * remaining ten use this class's own setters, each of which can be called independently to set
 * just one field.
 */
package com.privivel.vinconnect.authentication;

import com.privivel.vinconnect.authentication.domain.AuthorizationManager;
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.LoginToAppUseCase;
import com.privivel.vinconnect.authentication.domain.usecases.SetUserCredentialsUseCase;
import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.core.view.BaseFragment_MembersInjector;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.openid.appauth.AuthState;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginSSOFragment_MembersInjector implements MembersInjector<LoginSSOFragment> {
  // Settings and the network repository are held here like the others but have no setter in this
  // class; injectMembers routes them through BaseFragment_MembersInjector.
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  // Holds a provider of the AppAuth AuthState; whether the fragment gets the same AuthState as
  // other injection targets or a fresh one is decided by that provider's binding, not here.
  private final Provider<AuthState> authStateProvider;

  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  private final Provider<LoginToAppUseCase> loginToAppUseCaseProvider;

  private final Provider<SetUserCredentialsUseCase> setUserCredentialsUseCaseProvider;

  // Only stores references; no provider is invoked until injectMembers runs, so building the
  // injector does not yet create any of the twelve dependencies.
  public LoginSSOFragment_MembersInjector(Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<AuthState> authStateProvider, Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      Provider<LoginToAppUseCase> loginToAppUseCaseProvider,
      Provider<SetUserCredentialsUseCase> setUserCredentialsUseCaseProvider) {
    this.settingsProvider = settingsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.authStateProvider = authStateProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
    this.loginToAppUseCaseProvider = loginToAppUseCaseProvider;
    this.setUserCredentialsUseCaseProvider = setUserCredentialsUseCaseProvider;
  }

  // Passes the dagger.internal providers straight through, in the same twelve-argument order the
  // constructor expects.
  public static MembersInjector<LoginSSOFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ServerUrlRepo> serverUrlRepoProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<AuthState> authStateProvider, Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      Provider<LoginToAppUseCase> loginToAppUseCaseProvider,
      Provider<SetUserCredentialsUseCase> setUserCredentialsUseCaseProvider) {
    return new LoginSSOFragment_MembersInjector(settingsProvider, networkRepositoryProvider, permissionManagerProvider, loginHelperProvider, serverUrlRepoProvider, secureCredentialStorageProvider, authStateProvider, releaseLoggerProvider, authorizationManagerProvider, getUserCredentialsUseCaseProvider, loginToAppUseCaseProvider, setUserCredentialsUseCaseProvider);
  }

  // Wraps every javax.inject provider with Providers.asDaggerProvider before construction, so the
  // injector's fields have the same type whichever create overload is used.
  public static MembersInjector<LoginSSOFragment> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<AuthState> authStateProvider,
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<AuthorizationManager> authorizationManagerProvider,
      javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      javax.inject.Provider<LoginToAppUseCase> loginToAppUseCaseProvider,
      javax.inject.Provider<SetUserCredentialsUseCase> setUserCredentialsUseCaseProvider) {
    return new LoginSSOFragment_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(networkRepositoryProvider), Providers.asDaggerProvider(permissionManagerProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(serverUrlRepoProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(authStateProvider), Providers.asDaggerProvider(releaseLoggerProvider), Providers.asDaggerProvider(authorizationManagerProvider), Providers.asDaggerProvider(getUserCredentialsUseCaseProvider), Providers.asDaggerProvider(loginToAppUseCaseProvider), Providers.asDaggerProvider(setUserCredentialsUseCaseProvider));
  }

  // Writes the BaseFragment-level fields first, then the fragment's own fields in declaration
  // order. Each provider is queried exactly once per call, so calling injectMembers again may
  // replace every field with newly provided objects if the bindings are unscoped.
  @Override
  public void injectMembers(LoginSSOFragment instance) {
    // These two BaseFragment_MembersInjector calls are what fill settings and the network
    // repository; without them those fields would stay unset, because this class has no setters of
    // its own for them.
    BaseFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseFragment_MembersInjector.injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectServerUrlRepo(instance, serverUrlRepoProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
    // If authStateProvider.get() throws, the seven fields before it are already set, while
    // authState and everything after it are left untouched.
    injectAuthState(instance, authStateProvider.get());
    injectReleaseLogger(instance, releaseLoggerProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectGetUserCredentialsUseCase(instance, getUserCredentialsUseCaseProvider.get());
    injectLoginToAppUseCase(instance, loginToAppUseCaseProvider.get());
    injectSetUserCredentialsUseCase(instance, setUserCredentialsUseCaseProvider.get());
  }

  // Each of these static setters is a plain field assignment without checks, so the fragment's
  // field must be visible from this package, and a null argument is stored as-is.
  public static void injectPermissionManager(LoginSSOFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectLoginHelper(LoginSSOFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectServerUrlRepo(LoginSSOFragment instance, ServerUrlRepo serverUrlRepo) {
    instance.serverUrlRepo = serverUrlRepo;
  }

  public static void injectSecureCredentialStorage(LoginSSOFragment instance,
      SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }

  public static void injectAuthState(LoginSSOFragment instance, AuthState authState) {
    instance.authState = authState;
  }

  public static void injectReleaseLogger(LoginSSOFragment instance, ReleaseLogger releaseLogger) {
    instance.releaseLogger = releaseLogger;
  }

  public static void injectAuthorizationManager(LoginSSOFragment instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }

  // The three use-case setters follow the same pattern: they store the use-case objects and do not
  // run them.
  public static void injectGetUserCredentialsUseCase(LoginSSOFragment instance,
      GetUserCredentialsUseCase getUserCredentialsUseCase) {
    instance.getUserCredentialsUseCase = getUserCredentialsUseCase;
  }

  public static void injectLoginToAppUseCase(LoginSSOFragment instance,
      LoginToAppUseCase loginToAppUseCase) {
    instance.loginToAppUseCase = loginToAppUseCase;
  }

  public static void injectSetUserCredentialsUseCase(LoginSSOFragment instance,
      SetUserCredentialsUseCase setUserCredentialsUseCase) {
    instance.setUserCredentialsUseCase = setUserCredentialsUseCase;
  }
}
