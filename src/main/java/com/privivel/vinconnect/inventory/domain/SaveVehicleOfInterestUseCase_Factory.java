/*
 * Builds SaveVehicleOfInterestUseCase objects for Dagger from a LeadRepository provider. get()
 * asks the provider for a repository and passes it to newInstance, which calls the constructor, so
 * every get() call yields a new use case.
 */
package com.privivel.vinconnect.inventory.domain;

import com.privivel.vinconnect.leads.data.LeadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SaveVehicleOfInterestUseCase_Factory implements Factory<SaveVehicleOfInterestUseCase> {
  private final Provider<LeadRepository> repositoryProvider;

  public SaveVehicleOfInterestUseCase_Factory(Provider<LeadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveVehicleOfInterestUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * This overload takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so
   * both overloads end up storing the same field type.
   */
  public static SaveVehicleOfInterestUseCase_Factory create(
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    return new SaveVehicleOfInterestUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static SaveVehicleOfInterestUseCase_Factory create(
      Provider<LeadRepository> repositoryProvider) {
    return new SaveVehicleOfInterestUseCase_Factory(repositoryProvider);
  }

  public static SaveVehicleOfInterestUseCase newInstance(LeadRepository repository) {
    return new SaveVehicleOfInterestUseCase(repository);
  }
}
