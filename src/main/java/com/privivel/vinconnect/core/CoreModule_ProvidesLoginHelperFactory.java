package com.privivel.vinconnect.core;

import android.content.Context;

import com.privivel.vinconnect.authentication.domain.usecases.LogoutUseCase;
import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.util.LoginHelper;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.openid.appauth.AuthState;

/**
 * Supplies a LoginHelper for Dagger by gathering seven dependencies from providers and passing
 * them, with the stored CoreModule, to the module's providesLoginHelper. The constructor and
 * create overloads only store providers, and the javax.inject overload first wraps each one into a
 * Dagger Provider. Nothing is fetched until get runs. At that point each provider is asked once,
 * and the static providesLoginHelper forwards the values and rejects a null result.
 */
public final class CoreModule_ProvidesLoginHelperFactory implements Factory<LoginHelper> {
  private final CoreModule module;

  private final Provider<AuthState> authStateProvider;

  /**
   * Source of the SecureCredentialStorage that is handed to the module as its storage argument.
   */
  private final Provider<SecureCredentialStorage> storageProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<VehicleSourceData> vehicleSourceDataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Parameters are stored one to one in fields. Adding a dependency means changing this
   * constructor, both create methods, get and the static providesLoginHelper together.
   */
  public CoreModule_ProvidesLoginHelperFactory(CoreModule module,
      Provider<AuthState> authStateProvider, Provider<SecureCredentialStorage> storageProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider, Provider<Context> contextProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.module = module;
    this.authStateProvider = authStateProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.vehicleSourceDataProvider = vehicleSourceDataProvider;
    this.contextProvider = contextProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public LoginHelper get() {
    // Each get call asks every provider for a value, left to right in the order
    // providesLoginHelper declares its parameters. The module method decides how those values
    // combine into a LoginHelper.
    return providesLoginHelper(module, authStateProvider.get(), storageProvider.get(), settingsProvider.get(), vehicleSourceDataProvider.get(), contextProvider.get(), releaseLoggerProvider.get(), logoutUseCaseProvider.get());
  }

  public static CoreModule_ProvidesLoginHelperFactory create(CoreModule module,
      javax.inject.Provider<AuthState> authStateProvider,
      javax.inject.Provider<SecureCredentialStorage> storageProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<VehicleSourceData> vehicleSourceDataProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so this overload
    // builds the same factory as the one below.
    return new CoreModule_ProvidesLoginHelperFactory(module, Providers.asDaggerProvider(authStateProvider), Providers.asDaggerProvider(storageProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(vehicleSourceDataProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(releaseLoggerProvider), Providers.asDaggerProvider(logoutUseCaseProvider));
  }

  public static CoreModule_ProvidesLoginHelperFactory create(CoreModule module,
      Provider<AuthState> authStateProvider, Provider<SecureCredentialStorage> storageProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<VehicleSourceData> vehicleSourceDataProvider, Provider<Context> contextProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new CoreModule_ProvidesLoginHelperFactory(module, authStateProvider, storageProvider, settingsProvider, vehicleSourceDataProvider, contextProvider, releaseLoggerProvider, logoutUseCaseProvider);
  }

  public static LoginHelper providesLoginHelper(CoreModule instance, AuthState authState,
      SecureCredentialStorage storage, SharedPreferencesSettings settings,
      VehicleSourceData vehicleSourceData, Context context, ReleaseLogger releaseLogger,
      LogoutUseCase logoutUseCase) {
    // If the module method returns null, a NullPointerException is thrown here rather than null
    // reaching the code that injects LoginHelper.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginHelper(authState, storage, settings, vehicleSourceData, context, releaseLogger, logoutUseCase));
  }
}
