/*
 * Produces the SecureCredentialStorage by passing an EncryptedSharedPreferences instance from its
 * provider to AuthenticationModule.providesCredentialStorage. The local credential data source
 * factory in this package takes this storage type as its input. The static provides method makes
 * the module call and checks the result for null.
 */
package com.privivel.vinconnect.authentication.domain.di;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.privivel.vinconnect.core.impl.SecureCredentialStorage;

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
public final class AuthenticationModule_ProvidesCredentialStorageFactory implements Factory<SecureCredentialStorage> {
  private final AuthenticationModule module;

  // Supplies the encrypted preferences handed to the module; it is fetched again on each get().
  private final Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider;

  public AuthenticationModule_ProvidesCredentialStorageFactory(AuthenticationModule module, Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    this.module = module;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
  }

  @Override
  public SecureCredentialStorage get() {
    return providesCredentialStorage(module, encryptedSharedPreferencesProvider.get());
  }

  public static AuthenticationModule_ProvidesCredentialStorageFactory create(AuthenticationModule module, javax.inject.Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    // Wraps a javax.inject.Provider into Dagger's Provider type.
    return new AuthenticationModule_ProvidesCredentialStorageFactory(module, Providers.asDaggerProvider(encryptedSharedPreferencesProvider));
  }

  public static AuthenticationModule_ProvidesCredentialStorageFactory create(AuthenticationModule module, Provider<EncryptedSharedPreferences> encryptedSharedPreferencesProvider) {
    return new AuthenticationModule_ProvidesCredentialStorageFactory(module, encryptedSharedPreferencesProvider);
  }

  public static SecureCredentialStorage providesCredentialStorage(AuthenticationModule instance, EncryptedSharedPreferences encryptedSharedPreferences) {
    // A null storage from the module raises NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesCredentialStorage(encryptedSharedPreferences));
  }
}
