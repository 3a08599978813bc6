/*
 * Builds LoginViewModel objects in two stages. newInstance passes Gson, the network repository and
 * Firebase Remote Config to the constructor, and get then sets the release logger as a field
 * through LoginViewModel_MembersInjector. The create overloads only forward or wrap the four
 * providers, adapting the javax ones via Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.authentication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkRepository> networkRepoProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  // The logger is kept apart from the three constructor providers because LoginViewModel receives
  // it by field assignment, not as a constructor argument.
  private final Provider<ReleaseLogger> releaseLoggerProvider;

  public LoginViewModel_Factory(Provider<Gson> gsonProvider,
      Provider<NetworkRepository> networkRepoProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ReleaseLogger> releaseLoggerProvider) {
    this.gsonProvider = gsonProvider;
    this.networkRepoProvider = networkRepoProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
  }

  // Creates a new LoginViewModel on every call and only then assigns releaseLogger, so code
  // running inside the constructor cannot see the logger yet.
  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(gsonProvider.get(), networkRepoProvider.get(), firebaseRemoteConfigProvider.get());
    LoginViewModel_MembersInjector.injectReleaseLogger(instance, releaseLoggerProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<NetworkRepository> networkRepoProvider,
      javax.inject.Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider) {
    return new LoginViewModel_Factory(Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(networkRepoProvider), Providers.asDaggerProvider(firebaseRemoteConfigProvider), Providers.asDaggerProvider(releaseLoggerProvider));
  }

  public static LoginViewModel_Factory create(Provider<Gson> gsonProvider,
      Provider<NetworkRepository> networkRepoProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ReleaseLogger> releaseLoggerProvider) {
    return new LoginViewModel_Factory(gsonProvider, networkRepoProvider, firebaseRemoteConfigProvider, releaseLoggerProvider);
  }

  // Calls the constructor alone; a caller using this directly gets a view model whose
  // releaseLogger has not been assigned, and must inject it separately.
  public static LoginViewModel newInstance(Gson gson, NetworkRepository networkRepo,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    return new LoginViewModel(gson, networkRepo, firebaseRemoteConfig);
  }
}
