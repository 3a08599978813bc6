/*
 * Supplies SharedPreferencesSettings for Dagger. It fetches a Context from the stored provider and
 * passes it, with the CoreModule, to providesSettings, which calls the module's method of the same
 * name and rejects null.
 */
package com.privivel.vinconnect.core;

import android.content.Context;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreModule_ProvidesSettingsFactory implements Factory<SharedPreferencesSettings> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvidesSettingsFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesSettings get() {
    // Both create overloads leave a Dagger Provider in contextProvider, since the javax.inject one
    // is wrapped first.
    return providesSettings(module, contextProvider.get());
  }

  public static CoreModule_ProvidesSettingsFactory create(CoreModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CoreModule_ProvidesSettingsFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CoreModule_ProvidesSettingsFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvidesSettingsFactory(module, contextProvider);
  }

  public static SharedPreferencesSettings providesSettings(CoreModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null to classes that inject these settings, such as CallDetailsActivity.
    return Preconditions.checkNotNullFromProvides(instance.providesSettings(context));
  }
}
