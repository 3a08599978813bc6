/*
 * Dagger factory for GetCustomerLeadBatchListUseCase: get reads the LeadRepository from the
 * provider and passes it to LeadModule.providesGetCustomerLeadBatchUseCase. The same use case type
 * is the dependency that LeadModule_ProvidesGetPrimaryLeadUseCaseFactory requests for the
 * primary-lead use case.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory implements Factory<GetCustomerLeadBatchListUseCase> {
  private final LeadModule module;

  /**
   * The provider is held rather than the repository itself, so the repository is resolved at each
   * get and not when the factory is built.
   */
  private final Provider<LeadRepository> leadRepositoryProvider;

  public LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory(LeadModule module,
      Provider<LeadRepository> leadRepositoryProvider) {
    this.module = module;
    this.leadRepositoryProvider = leadRepositoryProvider;
  }

  @Override
  public GetCustomerLeadBatchListUseCase get() {
    return providesGetCustomerLeadBatchUseCase(module, leadRepositoryProvider.get());
  }

  public static LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> leadRepositoryProvider) {
    return new LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory(module, Providers.asDaggerProvider(leadRepositoryProvider));
  }

  public static LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory create(LeadModule module,
      Provider<LeadRepository> leadRepositoryProvider) {
    return new LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory(module, leadRepositoryProvider);
  }

  public static GetCustomerLeadBatchListUseCase providesGetCustomerLeadBatchUseCase(LeadModule instance, LeadRepository leadRepository) {
    // A null from the module method becomes an exception here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesGetCustomerLeadBatchUseCase(leadRepository));
  }
}
