/*
 * Fills the five injectable fields of a LoginActivity after the activity already exists, rather
 * than passing them to its constructor. The constructor and both create overloads only capture one
 * provider per field. injectMembers then pulls one value from each provider and hands it to the
 * matching static setter. Each static setter can also be called alone to set a single field.
 */
package com.privivel.vinconnect.authentication;

import com.privivel.vinconnect.core.di.ViewModelFactory;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.util.LoginHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // Stores the source of values rather than a value, so each injectMembers call asks it afresh;
  // whether that yields a shared or a new object depends on how the binding is scoped.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<SplashRepository> splashRepositoryProvider;

  public LoginActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.settingsProvider = settingsProvider;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  // Takes Dagger's own provider type and stores the arguments unchanged; arguments statically
  // typed as dagger.internal.Provider resolve to this overload rather than the javax one below.
  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<SplashRepository> splashRepositoryProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, loginHelperProvider, secureCredentialStorageProvider, settingsProvider, splashRepositoryProvider);
  }

  // Adapts plain javax.inject providers by wrapping each with Providers.asDaggerProvider, so the
  // injector holds dagger.internal.Provider fields whichever overload built it.
  public static MembersInjector<LoginActivity> create(
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<SplashRepository> splashRepositoryProvider) {
    return new LoginActivity_MembersInjector(Providers.asDaggerProvider(viewModelFactoryProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(splashRepositoryProvider));
  }

  // Fetches and assigns in declaration order; if any provider throws, the fields set before it
  // keep their new values and the later ones stay as they were.
  @Override
  public void injectMembers(LoginActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectSecureCredentialStorage(instance, secureCredentialStorageProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectSplashRepository(instance, splashRepositoryProvider.get());
  }

  // Assigns directly with no null check, so the target field must not be private, and a null
  // argument is simply stored.
  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginHelper(LoginActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectSecureCredentialStorage(LoginActivity instance,
      SecureCredentialStorage secureCredentialStorage) {
    instance.secureCredentialStorage = secureCredentialStorage;
  }

  public static void injectSettings(LoginActivity instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectSplashRepository(LoginActivity instance,
      SplashRepository splashRepository) {
    instance.splashRepository = splashRepository;
  }
}
