/*
 * Makes the CredentialLocalDataSource by giving a SecureCredentialStorage from its provider to
 * AuthenticationModule.providesLocalCredentialDataSource. The storage is the type the credential
 * storage factory produces. The local data source is in turn one input of the credential
 * repository factory, which links storage to repository.
 */
package com.privivel.vinconnect.authentication.domain.di;

import com.privivel.vinconnect.authentication.data.local.CredentialLocalDataSource;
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
public final class AuthenticationModule_ProvidesLocalCredentialDataSourceFactory implements Factory<CredentialLocalDataSource> {
  private final AuthenticationModule module;

  // Storage handed to the module; it is fetched only when get() runs.
  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  public AuthenticationModule_ProvidesLocalCredentialDataSourceFactory(AuthenticationModule module, Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    this.module = module;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
  }

  @Override
  public CredentialLocalDataSource get() {
    // Resolves the storage and delegates; repeated calls repeat both steps.
    return providesLocalCredentialDataSource(module, secureCredentialStorageProvider.get());
  }

  public static AuthenticationModule_ProvidesLocalCredentialDataSourceFactory create(AuthenticationModule module, javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    // Adapts a javax.inject provider into Dagger's Provider type.
    return new AuthenticationModule_ProvidesLocalCredentialDataSourceFactory(module, Providers.asDaggerProvider(secureCredentialStorageProvider));
  }

  public static AuthenticationModule_ProvidesLocalCredentialDataSourceFactory create(AuthenticationModule module, Provider<SecureCredentialStorage> secureCredentialStorageProvider) {
    return new AuthenticationModule_ProvidesLocalCredentialDataSourceFactory(module, secureCredentialStorageProvider);
  }

  public static CredentialLocalDataSource providesLocalCredentialDataSource(AuthenticationModule instance, SecureCredentialStorage secureCredentialStorage) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLocalCredentialDataSource(secureCredentialStorage));
  }
}
