/*
 * Builds an OkHttpClient from three inputs, SharedPreferencesSettings, SecureCredentialStorage and
 * an Interceptor, each drawn from its own provider, and passes them to
 * NetworkModule.providesOAuthOkHttpClient. get() resolves the providers in the order settings,
 * credential storage, interceptor, then calls the static method, which throws NullPointerException
 * if the module returns null. The factory holds no client between calls, so each get() reaches the
 * module again. Two create overloads let callers pass either javax.inject or Dagger providers; the
 * former are wrapped by Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.net;

import com.privivel.vinconnect.core.impl.SecureCredentialStorage;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvidesOAuthOkHttpClientFactory(NetworkModule module,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.secureCredentialStorageProvider = secureCredentialStorageProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the settings provider runs before
    // credential storage and the interceptor; a provider that throws stops the later ones from
    // running.
    return providesOAuthOkHttpClient(module, settingsProvider.get(), secureCredentialStorageProvider.get(), interceptorProvider.get());
  }

  public static NetworkModule_ProvidesOAuthOkHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvidesOAuthOkHttpClientFactory(module, Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(interceptorProvider));
  }

  public static NetworkModule_ProvidesOAuthOkHttpClientFactory create(NetworkModule module,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvidesOAuthOkHttpClientFactory(module, settingsProvider, secureCredentialStorageProvider, interceptorProvider);
  }

  public static OkHttpClient providesOAuthOkHttpClient(NetworkModule instance,
      SharedPreferencesSettings settings, SecureCredentialStorage secureCredentialStorage,
      Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthOkHttpClient(settings, secureCredentialStorage, interceptor));
  }
}
