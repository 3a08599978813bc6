/*
 * Builds GetDealListUseCase objects from two dependencies, a credentials use case and a
 * remote-config feature check, each supplied by its own provider. The factory stores only the
 * providers. Every get() call asks both for a value and passes them to newInstance, so each call
 * yields a new use case. The two create overloads accept either javax.inject or Dagger providers
 * and wrap the former.
 */
package com.privivel.vinconnect.core.usecase;

import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase;
import com.privivel.vinconnect.remote_config.usecase.RemoteConfigFeatureEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("all")
public final class GetDealListUseCase_Factory implements Factory<GetDealListUseCase> {
  private final Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider;

  private final Provider<RemoteConfigFeatureEnabledUseCase> remoteConfigFeatureEnabledUseCaseProvider;

  public GetDealListUseCase_Factory(
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      Provider<RemoteConfigFeatureEnabledUseCase> remoteConfigFeatureEnabledUseCaseProvider) {
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
    this.remoteConfigFeatureEnabledUseCaseProvider = remoteConfigFeatureEnabledUseCaseProvider;
  }

  @Override
  public GetDealListUseCase get() {
    // The credentials provider is called before the feature-check provider, since Java evaluates
    // arguments left to right. A provider that throws stops construction before any use case
    // exists.
    return newInstance(getUserCredentialsUseCaseProvider.get(), remoteConfigFeatureEnabledUseCaseProvider.get());
  }

  public static GetDealListUseCase_Factory create(
      javax.inject.Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      javax.inject.Provider<RemoteConfigFeatureEnabledUseCase> remoteConfigFeatureEnabledUseCaseProvider) {
    return new GetDealListUseCase_Factory(Providers.asDaggerProvider(getUserCredentialsUseCaseProvider), Providers.asDaggerProvider(remoteConfigFeatureEnabledUseCaseProvider));
  }

  public static GetDealListUseCase_Factory create(
      Provider<GetUserCredentialsUseCase> getUserCredentialsUseCaseProvider,
      Provider<RemoteConfigFeatureEnabledUseCase> remoteConfigFeatureEnabledUseCaseProvider) {
    return new GetDealListUseCase_Factory(getUserCredentialsUseCaseProvider, remoteConfigFeatureEnabledUseCaseProvider);
  }

  /**
   * Callers can use this directly with dependencies they already have, skipping the providers
   * entirely.
   */
  public static GetDealListUseCase newInstance(GetUserCredentialsUseCase getUserCredentialsUseCase,
      RemoteConfigFeatureEnabledUseCase remoteConfigFeatureEnabledUseCase) {
    return new GetDealListUseCase(getUserCredentialsUseCase, remoteConfigFeatureEnabledUseCase);
  }
}
