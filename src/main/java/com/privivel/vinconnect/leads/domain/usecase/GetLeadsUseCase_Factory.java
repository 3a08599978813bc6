/*
 * Builds a GetLeadsUseCase by calling its constructor with a LeadRepository from a provider. get()
 * resolves the repository each time and hands it to newInstance, so every call returns a new use
 * case object.
 */
package com.privivel.vinconnect.leads.domain.usecase;

import com.privivel.vinconnect.leads.data.LeadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetLeadsUseCase_Factory implements Factory<GetLeadsUseCase> {
  private final Provider<LeadRepository> repositoryProvider;

  public GetLeadsUseCase_Factory(Provider<LeadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLeadsUseCase get() {
    // A new use case is made per call; the repository inside may or may not be shared, depending
    // on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetLeadsUseCase_Factory create(javax.inject.Provider<LeadRepository> repositoryProvider) {
    // Converts a javax.inject provider with Providers.asDaggerProvider before construction.
    return new GetLeadsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetLeadsUseCase_Factory create(Provider<LeadRepository> repositoryProvider) {
    return new GetLeadsUseCase_Factory(repositoryProvider);
  }

  public static GetLeadsUseCase newInstance(LeadRepository repository) {
    // Direct constructor call, so there is no null check.
    return new GetLeadsUseCase(repository);
  }
}
