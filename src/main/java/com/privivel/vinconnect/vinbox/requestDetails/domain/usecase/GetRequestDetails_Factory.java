/*
 * Builds GetRequestDetails use cases for Dagger by pulling a RequestDetailsRepository from the
 * stored provider on each get call and passing it to the constructor. The two create overloads
 * accept either a javax.inject or a Dagger provider; the javax one is wrapped by
 * Providers.asDaggerProvider first, so both end up in the same field.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.usecase;

import com.privivel.vinconnect.vinbox.requestDetails.dataAccess.RequestDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetRequestDetails_Factory implements Factory<GetRequestDetails> {
  private final Provider<RequestDetailsRepository> requestDetailsRepositoryProvider;

  public GetRequestDetails_Factory(
      Provider<RequestDetailsRepository> requestDetailsRepositoryProvider) {
    this.requestDetailsRepositoryProvider = requestDetailsRepositoryProvider;
  }

  @Override
  public GetRequestDetails get() {
    // The repository is requested at call time, not at factory creation, so whether calls share
    // one repository depends on how that provider is bound.
    return newInstance(requestDetailsRepositoryProvider.get());
  }

  public static GetRequestDetails_Factory create(
      javax.inject.Provider<RequestDetailsRepository> requestDetailsRepositoryProvider) {
    return new GetRequestDetails_Factory(Providers.asDaggerProvider(requestDetailsRepositoryProvider));
  }

  public static GetRequestDetails_Factory create(
      Provider<RequestDetailsRepository> requestDetailsRepositoryProvider) {
    return new GetRequestDetails_Factory(requestDetailsRepositoryProvider);
  }

  public static GetRequestDetails newInstance(RequestDetailsRepository requestDetailsRepository) {
    return new GetRequestDetails(requestDetailsRepository);
  }
}
