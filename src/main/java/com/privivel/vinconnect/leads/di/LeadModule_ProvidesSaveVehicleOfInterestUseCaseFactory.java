/*
 * Supplies an inventory-side SaveVehicleOfInterestUseCase, built by LeadModule's
 * providesSaveVehicleOfInterestUseCase from a LeadRepository. The factory stores the module and
 * the repository provider. get() resolves the repository and passes it through the static helper,
 * which null-checks the module's result.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase;
import com.privivel.vinconnect.leads.data.LeadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory implements Factory<SaveVehicleOfInterestUseCase> {
  private final LeadModule module;

  /**
   * Not resolved until get(), so the repository binding is needed only when the use case is first
   * requested.
   */
  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveVehicleOfInterestUseCase get() {
    // Calls the repository provider on every invocation; sharing across calls depends on that
    // provider's scope.
    return providesSaveVehicleOfInterestUseCase(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    // Wraps a javax.inject provider so it matches the Dagger Provider the constructor expects.
    return new LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesSaveVehicleOfInterestUseCaseFactory(module, repositoryProvider);
  }

  public static SaveVehicleOfInterestUseCase providesSaveVehicleOfInterestUseCase(LeadModule instance, LeadRepository repository) {
    // A null from the module becomes a NullPointerException here instead of a null use case.
    return Preconditions.checkNotNullFromProvides(instance.providesSaveVehicleOfInterestUseCase(repository));
  }
}
