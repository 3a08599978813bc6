/*
 * Supplies a second OkHttpClient binding, built by NetworkModule.providesOAuthOnlyOkHttpClient
 * from SharedPreferencesSettings, SecureCredentialStorage and an Interceptor. Its inputs match
 * those of providesOAuthOkHttpClient, so any difference between the two clients comes from the
 * module methods, not from this factory. get() draws one value from each provider per call and
 * forwards them, and the static method rejects a null client with NullPointerException. No client
 * is kept here, so each get() reaches the module again.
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

public final class NetworkModule_ProvidesOAuthOnlyOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<SecureCredentialStorage> secureCredentialStorageProvider;

  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_ProvidesOAuthOnlyOkHttpClientFactory(NetworkModule module,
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
    // Arguments evaluate left to right: settings, then credential storage, then interceptor; if
    // one provider throws, the later ones are not asked.
    return providesOAuthOnlyOkHttpClient(module, settingsProvider.get(), secureCredentialStorageProvider.get(), interceptorProvider.get());
  }

  public static NetworkModule_ProvidesOAuthOnlyOkHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      javax.inject.Provider<Interceptor> interceptorProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so the constructor
    // receives dagger.internal.Provider values, the same as through the other overload.
    return new NetworkModule_ProvidesOAuthOnlyOkHttpClientFactory(module, Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(secureCredentialStorageProvider), Providers.asDaggerProvider(interceptorProvider));
  }

  public static NetworkModule_ProvidesOAuthOnlyOkHttpClientFactory create(NetworkModule module,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<SecureCredentialStorage> secureCredentialStorageProvider,
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_ProvidesOAuthOnlyOkHttpClientFactory(module, settingsProvider, secureCredentialStorageProvider, interceptorProvider);
  }

  public static OkHttpClient providesOAuthOnlyOkHttpClient(NetworkModule instance,
      SharedPreferencesSettings settings, SecureCredentialStorage secureCredentialStorage,
      Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthOnlyOkHttpClient(settings, secureCredentialStorage, interceptor));
  }
}
