/*
 * Builds a GetLeadBucketUseCase by calling its constructor with a LeadRepository taken from a
 * provider. Unlike the module-backed factories, no module is involved. get() resolves the
 * repository on each call and passes it to newInstance.
 */
package com.privivel.vinconnect.leads.domain.usecase;

import com.privivel.vinconnect.leads.data.LeadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetLeadBucketUseCase_Factory implements Factory<GetLeadBucketUseCase> {
  private final Provider<LeadRepository> leadRepositoryProvider;

  public GetLeadBucketUseCase_Factory(Provider<LeadRepository> leadRepositoryProvider) {
    this.leadRepositoryProvider = leadRepositoryProvider;
  }

  @Override
  public GetLeadBucketUseCase get() {
    // Each call creates a new use case around a repository fetched now; whether the repository is
    // shared depends on the provider.
    return newInstance(leadRepositoryProvider.get());
  }

  public static GetLeadBucketUseCase_Factory create(javax.inject.Provider<LeadRepository> leadRepositoryProvider) {
    // Wraps a javax.inject provider so it fits the Dagger Provider the constructor stores.
    return new GetLeadBucketUseCase_Factory(Providers.asDaggerProvider(leadRepositoryProvider));
  }

  public static GetLeadBucketUseCase_Factory create(Provider<LeadRepository> leadRepositoryProvider) {
    return new GetLeadBucketUseCase_Factory(leadRepositoryProvider);
  }

  public static GetLeadBucketUseCase newInstance(LeadRepository leadRepository) {
    // Calls the constructor directly; a constructor cannot yield null, so no null check is applied
    // here.
    return new GetLeadBucketUseCase(leadRepository);
  }
}
