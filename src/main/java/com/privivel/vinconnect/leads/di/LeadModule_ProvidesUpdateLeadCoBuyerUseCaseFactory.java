/*
 * Supplies an UpdateLeadCoBuyerUseCase by passing a LeadRepository to LeadModule's
 * providesUpdateLeadCoBuyerUseCase. Only the module and a repository provider are stored. Each
 * get() resolves the repository, makes the module call through the static helper and rejects a
 * null result.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory implements Factory<UpdateLeadCoBuyerUseCase> {
  private final LeadModule module;

  /**
   * Used only in get(), so the repository is looked up per request and not when the factory is
   * built.
   */
  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateLeadCoBuyerUseCase get() {
    // Each call resolves the repository again; whether it is the same object is up to the provider
    // passed in.
    return providesUpdateLeadCoBuyerUseCase(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    // Converts a javax.inject provider with Providers.asDaggerProvider before storing it.
    return new LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesUpdateLeadCoBuyerUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateLeadCoBuyerUseCase providesUpdateLeadCoBuyerUseCase(LeadModule instance, LeadRepository repository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateLeadCoBuyerUseCase(repository));
  }
}
