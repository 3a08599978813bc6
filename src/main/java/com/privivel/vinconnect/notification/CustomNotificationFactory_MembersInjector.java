/*
 * Gives a CustomNotificationFactory instance its release logger: the provider is captured when the
 * injector is made, and injectMembers asks it for a logger and assigns the field.
 */
package com.privivel.vinconnect.notification;

import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomNotificationFactory_MembersInjector implements MembersInjector<CustomNotificationFactory> {
  private final Provider<ReleaseLogger> releaseLoggerProvider;

  public CustomNotificationFactory_MembersInjector(
      Provider<ReleaseLogger> releaseLoggerProvider) {
    this.releaseLoggerProvider = releaseLoggerProvider;
  }

  public static MembersInjector<CustomNotificationFactory> create(
      Provider<ReleaseLogger> releaseLoggerProvider) {
    return new CustomNotificationFactory_MembersInjector(releaseLoggerProvider);
  }

  /**
   * Lets callers holding a javax.inject.Provider use this injector by wrapping it with
   * Providers.asDaggerProvider.
   */
  public static MembersInjector<CustomNotificationFactory> create(
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider) {
    return new CustomNotificationFactory_MembersInjector(Providers.asDaggerProvider(releaseLoggerProvider));
  }

  /**
   * Each call asks the provider again, so injecting twice may store a different logger object,
   * depending on the provider.
   */
  @Override
  public void injectMembers(CustomNotificationFactory instance) {
    injectReleaseLogger(instance, releaseLoggerProvider.get());
  }

  public static void injectReleaseLogger(CustomNotificationFactory instance,
      ReleaseLogger releaseLogger) {
    instance.releaseLogger = releaseLogger;
  }
}
