/*
 * Sets the one field-injected dependency of LoginViewModel, its release logger.
 * LoginViewModel_Factory calls the static injectReleaseLogger right after construction, and
 * injectMembers does the same from a stored provider.
 */
package com.privivel.vinconnect.authentication;

import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<ReleaseLogger> releaseLoggerProvider;

  public LoginViewModel_MembersInjector(Provider<ReleaseLogger> releaseLoggerProvider) {
    this.releaseLoggerProvider = releaseLoggerProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<ReleaseLogger> releaseLoggerProvider) {
    return new LoginViewModel_MembersInjector(releaseLoggerProvider);
  }

  public static MembersInjector<LoginViewModel> create(
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider) {
    return new LoginViewModel_MembersInjector(Providers.asDaggerProvider(releaseLoggerProvider));
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectReleaseLogger(instance, releaseLoggerProvider.get());
  }

  // A direct assignment with no check, so releaseLogger must not be private, and null is stored
  // unchanged.
  public static void injectReleaseLogger(LoginViewModel instance, ReleaseLogger releaseLogger) {
    instance.releaseLogger = releaseLogger;
  }
}
