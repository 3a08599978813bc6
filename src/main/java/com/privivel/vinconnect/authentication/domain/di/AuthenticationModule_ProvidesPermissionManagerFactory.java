/*
 * Produces the PermissionManager by handing SharedPreferencesSettings from a provider to
 * AuthenticationModule.providesPermissionManager. get() repeats the lookup and the module call
 * each time. The static provides method makes the call and checks the result for null.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.core.PermissionManager;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationModule_ProvidesPermissionManagerFactory implements Factory<PermissionManager> {
  private final AuthenticationModule module;

  // Source of the settings; no value is read until get() runs.
  private final Provider<SharedPreferencesSettings> settingsProvider;

  public AuthenticationModule_ProvidesPermissionManagerFactory(AuthenticationModule module, Provider<SharedPreferencesSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PermissionManager get() {
    return providesPermissionManager(module, settingsProvider.get());
  }

  public static AuthenticationModule_ProvidesPermissionManagerFactory create(AuthenticationModule module, javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    // Wraps the javax.inject provider into Dagger's Provider type.
    return new AuthenticationModule_ProvidesPermissionManagerFactory(module, Providers.asDaggerProvider(settingsProvider));
  }

  public static AuthenticationModule_ProvidesPermissionManagerFactory create(AuthenticationModule module, Provider<SharedPreferencesSettings> settingsProvider) {
    return new AuthenticationModule_ProvidesPermissionManagerFactory(module, settingsProvider);
  }

  public static PermissionManager providesPermissionManager(AuthenticationModule instance, SharedPreferencesSettings settings) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionManager(settings));
  }
}
