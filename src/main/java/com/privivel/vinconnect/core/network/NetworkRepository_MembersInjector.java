/*
 * Assigns a GroundControlFlagEnabledUseCase to a NetworkRepository that already exists.
 * injectMembers fetches the value from the stored provider on each call. The static
 * injectGroundControlFlagEnabledUseCase performs the assignment, and
 * NetworkRepository_Factory.get() calls it after construction.
 */
package com.privivel.vinconnect.core.network;

import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkRepository_MembersInjector implements MembersInjector<NetworkRepository> {
  private final Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider;

  public NetworkRepository_MembersInjector(
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    this.groundControlFlagEnabledUseCaseProvider = groundControlFlagEnabledUseCaseProvider;
  }

  public static MembersInjector<NetworkRepository> create(
      Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new NetworkRepository_MembersInjector(groundControlFlagEnabledUseCaseProvider);
  }

  public static MembersInjector<NetworkRepository> create(
      javax.inject.Provider<GroundControlFlagEnabledUseCase> groundControlFlagEnabledUseCaseProvider) {
    return new NetworkRepository_MembersInjector(Providers.asDaggerProvider(groundControlFlagEnabledUseCaseProvider));
  }

  @Override
  public void injectMembers(NetworkRepository instance) {
    // A value is requested from the provider on every call, so injecting the same instance twice
    // overwrites the field with the latest result.
    injectGroundControlFlagEnabledUseCase(instance, groundControlFlagEnabledUseCaseProvider.get());
  }

  public static void injectGroundControlFlagEnabledUseCase(NetworkRepository instance,
      GroundControlFlagEnabledUseCase groundControlFlagEnabledUseCase) {
    // The field is written directly from this package, so it must stay visible outside
    // NetworkRepository; making it private would break this assignment.
    instance.groundControlFlagEnabledUseCase = groundControlFlagEnabledUseCase;
  }
}
