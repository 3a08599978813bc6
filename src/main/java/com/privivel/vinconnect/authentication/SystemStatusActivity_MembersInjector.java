/*
 * Sets the single injected field of a SystemStatusActivity, its SplashRepository, from a provider
 * captured when the injector is built. The javax create overload first wraps its argument with
 * Providers.asDaggerProvider.
 */
package com.privivel.vinconnect.authentication;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemStatusActivity_MembersInjector implements MembersInjector<SystemStatusActivity> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SystemStatusActivity_MembersInjector(
      Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  public static MembersInjector<SystemStatusActivity> create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new SystemStatusActivity_MembersInjector(splashRepositoryProvider);
  }

  public static MembersInjector<SystemStatusActivity> create(
      javax.inject.Provider<SplashRepository> splashRepositoryProvider) {
    return new SystemStatusActivity_MembersInjector(Providers.asDaggerProvider(splashRepositoryProvider));
  }

  // Queries the provider anew on each call, so injecting the same activity again may swap in
  // another repository object when the binding is unscoped.
  @Override
  public void injectMembers(SystemStatusActivity instance) {
    injectSplashRepository(instance, splashRepositoryProvider.get());
  }

  public static void injectSplashRepository(SystemStatusActivity instance,
      SplashRepository splashRepository) {
    instance.splashRepository = splashRepository;
  }
}
