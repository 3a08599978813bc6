/*
 * Supplies EncryptedSharedPreferences for Dagger. get fetches a Context from the stored provider
 * and passes it, with the CoreModule, to providesEncryptedPreferences. That method delegates to
 * the module's method of the same name and rejects a null result.
 */
package com.privivel.vinconnect.core;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoreModule_ProvidesEncryptedPreferencesFactory implements Factory<EncryptedSharedPreferences> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvidesEncryptedPreferencesFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedSharedPreferences get() {
    // The Context is fetched on each get, so the module method receives whatever the context
    // binding yields at that moment.
    return providesEncryptedPreferences(module, contextProvider.get());
  }

  public static CoreModule_ProvidesEncryptedPreferencesFactory create(CoreModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is wrapped, so this overload builds the same factory as the one
    // below.
    return new CoreModule_ProvidesEncryptedPreferencesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CoreModule_ProvidesEncryptedPreferencesFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvidesEncryptedPreferencesFactory(module, contextProvider);
  }

  public static EncryptedSharedPreferences providesEncryptedPreferences(CoreModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesEncryptedPreferences(context));
  }
}
