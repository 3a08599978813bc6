/*
 * Supplies CreateLeadUseCase to Dagger by handing the LeadRepository from its provider to
 * LeadModule.providesGetCreateLeadUseCase. The static providesGetCreateLeadUseCase makes the call
 * and the null check, so get and any direct caller share it. get asks the repository provider
 * again on every call.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.CreateLeadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesGetCreateLeadUseCaseFactory implements Factory<CreateLeadUseCase> {
  private final LeadModule module;

  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesGetCreateLeadUseCaseFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateLeadUseCase get() {
    // Returns whatever the module method returns for each call; this class caches nothing.
    return providesGetCreateLeadUseCase(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesGetCreateLeadUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesGetCreateLeadUseCaseFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Overload for callers that already hold a Dagger Provider, which is stored without wrapping.
   */
  public static LeadModule_ProvidesGetCreateLeadUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesGetCreateLeadUseCaseFactory(module, repositoryProvider);
  }

  public static CreateLeadUseCase providesGetCreateLeadUseCase(LeadModule instance, LeadRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetCreateLeadUseCase(repository));
  }
}
