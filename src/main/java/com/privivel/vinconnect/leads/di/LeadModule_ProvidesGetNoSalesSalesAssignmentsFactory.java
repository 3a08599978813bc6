/*
 * Dagger factory for GetManagerAdminLeadUseCase, which
 * LeadModule.providesGetNoSalesSalesAssignments builds from the LeadRepository that the provider
 * gives. get, both create overloads and the static method all lead to one path; the static method
 * is where the module is called and its result is checked for null.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.usecase.GetManagerAdminLeadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory implements Factory<GetManagerAdminLeadUseCase> {
  private final LeadModule module;

  /**
   * Only a provider is held, so the repository instance is chosen on each get.
   */
  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetManagerAdminLeadUseCase get() {
    return providesGetNoSalesSalesAssignments(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    // The javax.inject.Provider is adapted before it is stored; the other create overload stores a
    // Dagger Provider as it is.
    return new LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesGetNoSalesSalesAssignmentsFactory(module, repositoryProvider);
  }

  public static GetManagerAdminLeadUseCase providesGetNoSalesSalesAssignments(LeadModule instance, LeadRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetNoSalesSalesAssignments(repository));
  }
}
