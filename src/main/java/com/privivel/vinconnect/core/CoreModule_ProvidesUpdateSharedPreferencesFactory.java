/*
 * Supplies an UpdateUserSharedPreferencesUseCase to the Dagger graph from a CoreModule and a
 * SharedPreferencesSettings provider. Callers go through create, get pulls the settings, and the
 * static helper forwards them to the module and fails on a null result. Nothing is cached here, so
 * each get builds through the module again.
 */
package com.privivel.vinconnect.core;

import com.privivel.vinconnect.authentication.domain.usecases.UpdateUserSharedPreferencesUseCase;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreModule_ProvidesUpdateSharedPreferencesFactory implements Factory<UpdateUserSharedPreferencesUseCase> {
  private final CoreModule module;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public CoreModule_ProvidesUpdateSharedPreferencesFactory(CoreModule module,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UpdateUserSharedPreferencesUseCase get() {
    return providesUpdateSharedPreferences(module, settingsProvider.get());
  }

  /**
   * Overload for javax.inject providers, wrapped by Providers.asDaggerProvider so the field holds
   * Dagger's Provider type in both cases.
   */
  public static CoreModule_ProvidesUpdateSharedPreferencesFactory create(CoreModule module,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new CoreModule_ProvidesUpdateSharedPreferencesFactory(module, Providers.asDaggerProvider(settingsProvider));
  }

  public static CoreModule_ProvidesUpdateSharedPreferencesFactory create(CoreModule module,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new CoreModule_ProvidesUpdateSharedPreferencesFactory(module, settingsProvider);
  }

  /**
   * Usable without a factory instance; a null from the module becomes a NullPointerException here.
   */
  public static UpdateUserSharedPreferencesUseCase providesUpdateSharedPreferences(
      CoreModule instance, SharedPreferencesSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateSharedPreferences(settings));
  }
}
