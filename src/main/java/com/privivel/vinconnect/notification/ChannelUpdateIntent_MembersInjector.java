/*
 * Fills four fields of a ChannelUpdateIntent instance: a network repository, a device object, a
 * release logger and the use case for reading user credentials. Providers are captured at
 * construction. Each injectMembers call pulls one value from each provider and assigns it through
 * the matching static method.
 */
package com.privivel.vinconnect.notification;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.core.Device;
import com.privivel.vinconnect.core.network.NetworkRepository;
import com.privivel.vinconnect.util.ReleaseLogger;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChannelUpdateIntent_MembersInjector implements MembersInjector<ChannelUpdateIntent> {
  /**
   * No provider is called at construction; every lookup waits until injectMembers.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<ReleaseLogger> releaseLoggerProvider;

  private final Provider<GetUserCredentialsUseCase> userCredentialsUseCaseProvider;

  public ChannelUpdateIntent_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<Device> deviceProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<GetUserCredentialsUseCase> userCredentialsUseCaseProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.deviceProvider = deviceProvider;
    this.releaseLoggerProvider = releaseLoggerProvider;
    this.userCredentialsUseCaseProvider = userCredentialsUseCaseProvider;
  }

  /**
   * Takes dagger.internal.Provider arguments and passes them through unchanged.
   */
  public static MembersInjector<ChannelUpdateIntent> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<Device> deviceProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<GetUserCredentialsUseCase> userCredentialsUseCaseProvider) {
    return new ChannelUpdateIntent_MembersInjector(
        networkRepositoryProvider,
        deviceProvider,
        releaseLoggerProvider,
        userCredentialsUseCaseProvider);
  }

  /**
   * Works like the other create, but first wraps each javax.inject.Provider with
   * Providers.asDaggerProvider; the two overloads differ only in parameter types.
   */
  public static MembersInjector<ChannelUpdateIntent> create(
      javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<Device> deviceProvider,
      javax.inject.Provider<ReleaseLogger> releaseLoggerProvider,
      javax.inject.Provider<GetUserCredentialsUseCase> userCredentialsUseCaseProvider) {
    return new ChannelUpdateIntent_MembersInjector(
        Providers.asDaggerProvider(networkRepositoryProvider),
        Providers.asDaggerProvider(deviceProvider),
        Providers.asDaggerProvider(releaseLoggerProvider),
        Providers.asDaggerProvider(userCredentialsUseCaseProvider));
  }

  /**
   * Runs the four inject methods in declaration order; a failing get() leaves the later fields
   * unassigned.
   */
  @Override
  public void injectMembers(ChannelUpdateIntent instance) {
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectReleaseLogger(instance, releaseLoggerProvider.get());
    injectUserCredentialsUseCase(instance, userCredentialsUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and visible within this
   * package; calling this alone sets only this one dependency.
   */
  public static void injectNetworkRepository(
      ChannelUpdateIntent instance, NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  /**
   * No null check: whatever the provider returned, including null, is stored.
   */
  public static void injectDevice(ChannelUpdateIntent instance, Device device) {
    instance.device = device;
  }

  public static void injectReleaseLogger(ChannelUpdateIntent instance,
      ReleaseLogger releaseLogger) {
    instance.releaseLogger = releaseLogger;
  }

  /**
   * The use case is stored, not run; no credentials are read here.
   */
  public static void injectUserCredentialsUseCase(ChannelUpdateIntent instance,
      GetUserCredentialsUseCase userCredentialsUseCase) {
    instance.userCredentialsUseCase = userCredentialsUseCase;
  }
}
