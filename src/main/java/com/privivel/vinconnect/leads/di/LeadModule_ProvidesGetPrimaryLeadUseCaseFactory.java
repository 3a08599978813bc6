/*
 * Dagger factory for GetCustomerPrimaryLeadUseCase, which depends on
 * GetCustomerLeadBatchListUseCase and takes no repository. get resolves that use case from its
 * provider, passes it to LeadModule.providesGetPrimaryLeadUseCase and returns the non-null result.
 * A provider of GetCustomerLeadBatchListUseCase, such as
 * LeadModule_ProvidesGetCustomerLeadBatchUseCaseFactory, must be passed in at create.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase;
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerPrimaryLeadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesGetPrimaryLeadUseCaseFactory implements Factory<GetCustomerPrimaryLeadUseCase> {
  private final LeadModule module;

  /**
   * Asked on each get, so the batch use case is resolved per call and not when this factory is
   * built.
   */
  private final Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider;

  public LeadModule_ProvidesGetPrimaryLeadUseCaseFactory(LeadModule module,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider) {
    this.module = module;
    this.getCustomerLeadBatchListUseCaseProvider = getCustomerLeadBatchListUseCaseProvider;
  }

  @Override
  public GetCustomerPrimaryLeadUseCase get() {
    return providesGetPrimaryLeadUseCase(module, getCustomerLeadBatchListUseCaseProvider.get());
  }

  public static LeadModule_ProvidesGetPrimaryLeadUseCaseFactory create(LeadModule module,
      javax.inject.Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider) {
    return new LeadModule_ProvidesGetPrimaryLeadUseCaseFactory(module, Providers.asDaggerProvider(getCustomerLeadBatchListUseCaseProvider));
  }

  public static LeadModule_ProvidesGetPrimaryLeadUseCaseFactory create(LeadModule module,
      Provider<GetCustomerLeadBatchListUseCase> getCustomerLeadBatchListUseCaseProvider) {
    return new LeadModule_ProvidesGetPrimaryLeadUseCaseFactory(module, getCustomerLeadBatchListUseCaseProvider);
  }

  public static GetCustomerPrimaryLeadUseCase providesGetPrimaryLeadUseCase(LeadModule instance, GetCustomerLeadBatchListUseCase getCustomerLeadBatchListUseCase) {
    // A null from the module method throws here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetPrimaryLeadUseCase(getCustomerLeadBatchListUseCase));
  }
}
