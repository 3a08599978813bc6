/*
 * Dagger factory that builds LeadOrchestrationService by passing the ServerUrlRepo from its
 * provider to LeadModule.provideLeadOrchestrationService. get asks the provider again on each call
 * and holds no service itself, so whether one service is shared is decided outside this class.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.authentication.model.ServerUrlRepo;
import com.privivel.vinconnect.leads.data.remote.LeadOrchestrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvideLeadOrchestrationServiceFactory implements Factory<LeadOrchestrationService> {
  private final LeadModule module;

  private final Provider<ServerUrlRepo> serverUrlRepoProvider;

  public LeadModule_ProvideLeadOrchestrationServiceFactory(LeadModule module,
      Provider<ServerUrlRepo> serverUrlRepoProvider) {
    this.module = module;
    this.serverUrlRepoProvider = serverUrlRepoProvider;
  }

  @Override
  public LeadOrchestrationService get() {
    return provideLeadOrchestrationService(module, serverUrlRepoProvider.get());
  }

  public static LeadModule_ProvideLeadOrchestrationServiceFactory create(LeadModule module,
      javax.inject.Provider<ServerUrlRepo> serverUrlRepoProvider) {
    // Adapts a javax.inject.Provider to Dagger's own Provider type, so both kinds of caller use
    // one constructor.
    return new LeadModule_ProvideLeadOrchestrationServiceFactory(module, Providers.asDaggerProvider(serverUrlRepoProvider));
  }

  public static LeadModule_ProvideLeadOrchestrationServiceFactory create(LeadModule module,
      Provider<ServerUrlRepo> serverUrlRepoProvider) {
    return new LeadModule_ProvideLeadOrchestrationServiceFactory(module, serverUrlRepoProvider);
  }

  public static LeadOrchestrationService provideLeadOrchestrationService(LeadModule instance, ServerUrlRepo serverUrlRepo) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadOrchestrationService(serverUrlRepo));
  }
}
