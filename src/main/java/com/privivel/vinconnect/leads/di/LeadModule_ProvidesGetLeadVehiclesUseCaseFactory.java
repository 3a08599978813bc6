/*
 * Supplies GetLeadVehiclesUseCase to Dagger: get takes the LeadRepository from its provider, hands
 * it to LeadModule.providesGetLeadVehiclesUseCase and returns the result after a non-null check.
 * The factory keeps only the module and the provider and caches no use case.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadVehiclesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesGetLeadVehiclesUseCaseFactory implements Factory<GetLeadVehiclesUseCase> {
  private final LeadModule module;

  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesGetLeadVehiclesUseCaseFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLeadVehiclesUseCase get() {
    // The repository is fetched from the provider at this point, on every call.
    return providesGetLeadVehiclesUseCase(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesGetLeadVehiclesUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesGetLeadVehiclesUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static LeadModule_ProvidesGetLeadVehiclesUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesGetLeadVehiclesUseCaseFactory(module, repositoryProvider);
  }

  public static GetLeadVehiclesUseCase providesGetLeadVehiclesUseCase(LeadModule instance, LeadRepository repository) {
    // checkNotNullFromProvides turns a null from the module into an exception at this call.
    return Preconditions.checkNotNullFromProvides(instance.providesGetLeadVehiclesUseCase(repository));
  }
}
