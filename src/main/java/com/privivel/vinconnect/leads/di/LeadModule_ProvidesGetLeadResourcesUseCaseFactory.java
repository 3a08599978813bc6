/*
 * Dagger factory that yields GetLeadSourcesUseCase through
 * LeadModule.providesGetLeadResourcesUseCase, feeding it the LeadRepository from
 * repositoryProvider. get delegates to the static method, which callers that already hold a module
 * and a repository can also call directly.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.GetLeadSourcesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesGetLeadResourcesUseCaseFactory implements Factory<GetLeadSourcesUseCase> {
  private final LeadModule module;

  /**
   * Resolved on each get, never when the factory is constructed.
   */
  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesGetLeadResourcesUseCaseFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLeadSourcesUseCase get() {
    return providesGetLeadResourcesUseCase(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesGetLeadResourcesUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    // For callers with a javax.inject.Provider, which is adapted to Dagger's Provider type first.
    return new LeadModule_ProvidesGetLeadResourcesUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static LeadModule_ProvidesGetLeadResourcesUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesGetLeadResourcesUseCaseFactory(module, repositoryProvider);
  }

  public static GetLeadSourcesUseCase providesGetLeadResourcesUseCase(LeadModule instance, LeadRepository repository) {
    // Rejects a null result from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetLeadResourcesUseCase(repository));
  }
}
