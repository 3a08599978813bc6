/*
 * Supplies an UpdateLeadInterestVehiclesUseCase from LeadModule's
 * providesUpdateLedInterestVehiclesUseCase, fed with a LeadRepository. The factory and its helper
 * keep that method's spelling while returning the interest-vehicles use case type. get() resolves
 * the repository, calls the module and null-checks the result.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory implements Factory<UpdateLeadInterestVehiclesUseCase> {
  private final LeadModule module;

  /**
   * Resolved only inside get(), so the repository binding is touched per request.
   */
  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateLeadInterestVehiclesUseCase get() {
    // A new repository lookup happens on each call, with sharing decided by the provider passed
    // in.
    return providesUpdateLedInterestVehiclesUseCase(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type with Providers.asDaggerProvider.
    return new LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesUpdateLedInterestVehiclesUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateLeadInterestVehiclesUseCase providesUpdateLedInterestVehiclesUseCase(LeadModule instance, LeadRepository repository) {
    // Throws a NullPointerException if the module method gives back null.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateLedInterestVehiclesUseCase(repository));
  }
}
