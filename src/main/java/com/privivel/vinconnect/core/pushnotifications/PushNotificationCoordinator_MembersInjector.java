/*
 * Sets the releaseLogger field of an existing PushNotificationCoordinator from a stored provider.
 * injectMembers calls the provider once per call and writes the result through
 * injectReleaseLogger. The javax create overload wraps its provider with
 * Providers.asDaggerProvider before storing it.
 */
package com.privivel.vinconnect.core.pushnotifications;

import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class PushNotificationCoordinator_MembersInjector implements MembersInjector<PushNotificationCoordinator> {
  private final Provider<ReleaseLogger> releaseLoggerProvider;

  public PushNotificationCoordinator_MembersInjector(Provider<ReleaseLogger> releaseLoggerProvider) {
    this.releaseLoggerProvider = releaseLoggerProvider;
  }

  public static MembersInjector<PushNotificationCoordinator> create(
      Provider<ReleaseLogger> releaseLoggerProvider) {
    return new PushNotificationCoordinator_MembersInjector(releaseLoggerProvider);
  }

  public static MembersInjector<PushNotificationCoordinator> create(
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider) {
    return new PushNotificationCoordinator_MembersInjector(Providers.asDaggerProvider(releaseLoggerProvider));
  }

  @Override
  public void injectMembers(PushNotificationCoordinator instance) {
    injectReleaseLogger(instance, releaseLoggerProvider.get());
  }

  public static void injectReleaseLogger(PushNotificationCoordinator instance,
      ReleaseLogger releaseLogger) {
    // Direct field write that can also be used on its own. There is no null check, so a null
    // logger is stored.
    instance.releaseLogger = releaseLogger;
  }
}
