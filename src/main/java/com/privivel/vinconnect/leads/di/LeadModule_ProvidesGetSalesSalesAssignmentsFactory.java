/*
 * Supplies a GetUserLeadCollection by asking LeadModule's providesGetSalesSalesAssignments method
 * for one, built on a LeadRepository. Construction only stores the module and the repository
 * provider, and nothing is resolved until get() runs. get() then pulls the repository and passes
 * both to the static method, which makes the module call and rejects a null result.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.LeadRepository;
import com.privivel.vinconnect.leads.domain.GetUserLeadCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesGetSalesSalesAssignmentsFactory implements Factory<GetUserLeadCollection> {
  private final LeadModule module;

  private final Provider<LeadRepository> repositoryProvider;

  public LeadModule_ProvidesGetSalesSalesAssignmentsFactory(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserLeadCollection get() {
    // The repository is fetched again on every call, so whether two results share one repository
    // depends on how the passed provider is scoped.
    return providesGetSalesSalesAssignments(module, repositoryProvider.get());
  }

  public static LeadModule_ProvidesGetSalesSalesAssignmentsFactory create(LeadModule module,
      javax.inject.Provider<LeadRepository> repositoryProvider) {
    // This overload takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so
    // both create overloads end up storing the same Provider type.
    return new LeadModule_ProvidesGetSalesSalesAssignmentsFactory(module, Providers.asDaggerProvider(repositoryProvider));
  }

  public static LeadModule_ProvidesGetSalesSalesAssignmentsFactory create(LeadModule module,
      Provider<LeadRepository> repositoryProvider) {
    return new LeadModule_ProvidesGetSalesSalesAssignmentsFactory(module, repositoryProvider);
  }

  public static GetUserLeadCollection providesGetSalesSalesAssignments(LeadModule instance, LeadRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetSalesSalesAssignments(repository));
  }
}
