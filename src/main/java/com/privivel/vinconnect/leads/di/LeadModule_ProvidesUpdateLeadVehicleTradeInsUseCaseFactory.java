/*
 * Supplies an UpdateLeadVehicleTradeInsUseCase by handing a LeadRepository to LeadModule's
 * providesUpdateLeadVehicleTradeInsUseCase. The constructor just stores the module and repository
 * provider. get() resolves the repository and routes it through the static helper, which
 * null-checks what the module returns.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadVehicleTradeInsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory implements Factory<UpdateLeadVehicleTradeInsUseCase> {
  private final LeadModule module;

  /**
   * Held as a provider, so no repository is created or looked up until the first get().
   */
  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateLeadVehicleTradeInsUseCase get() {
    // The repository is fetched again for each call; the provider's scoping decides whether calls
    // share one instance.
    return providesUpdateLeadVehicleTradeInsUseCase(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    // Wraps a javax.inject provider so both create overloads reach the same constructor.
    return new LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesUpdateLeadVehicleTradeInsUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateLeadVehicleTradeInsUseCase providesUpdateLeadVehicleTradeInsUseCase(LeadModule instance, LeadRepository repository) {
    // Turns a null module result into a NullPointerException, so callers never get a null use
    // case.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateLeadVehicleTradeInsUseCase(repository));
  }
}
