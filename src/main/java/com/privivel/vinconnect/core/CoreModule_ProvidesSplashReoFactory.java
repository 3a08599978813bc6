/*
 * Supplies a SplashRepository to the Dagger graph by pairing a CoreModule with a provider of
 * SharedPreferencesSettings. get resolves the settings and hands them to the static
 * providesSplashReo, which calls the module and rejects a null result.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.authentication.SplashRepository;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreModule_ProvidesSplashReoFactory implements Factory<SplashRepository> {
  private final CoreModule module;

  /**
   * Resolved on every get call, so each request asks for the settings again unless the provider
   * itself caches them.
   */
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public CoreModule_ProvidesSplashReoFactory(CoreModule module,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SplashRepository get() {
    return providesSplashReo(module, settingsProvider.get());
  }

  /**
   * Adapts a javax.inject provider into Dagger's own Provider type before construction.
   */
  public static CoreModule_ProvidesSplashReoFactory create(CoreModule module,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new CoreModule_ProvidesSplashReoFactory(module, Providers.asDaggerProvider(settingsProvider));
  }

  public static CoreModule_ProvidesSplashReoFactory create(CoreModule module,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new CoreModule_ProvidesSplashReoFactory(module, settingsProvider);
  }

  /**
   * Throws NullPointerException if the module's method returns null.
   */
  public static SplashRepository providesSplashReo(CoreModule instance,
      SharedPreferencesSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.providesSplashReo(settings));
  }
}
