/*
 * Supplies a LeadRemoteDataSource by handing a LeadOrchestrationService to LeadModule's
 * providesLeadRemoteDataSource. The constructor stores the module and the service provider without
 * calling either. get() resolves the service, runs the static helper, and that helper null-checks
 * what the module returns.
 */
package com.privivel.vinconnect.leads.di;

import com.privivel.vinconnect.leads.data.remote.LeadOrchestrationService;
import com.privivel.vinconnect.leads.data.remote.LeadRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeadModule_ProvidesLeadRemoteDataSourceFactory implements Factory<LeadRemoteDataSource> {
  private final LeadModule module;

  /**
   * Read only inside get(), so the service is looked up once per get() call and not when the
   * factory is built.
   */
  private final Provider<LeadOrchestrationService> leadOrchestrationServiceProvider;

  public LeadModule_ProvidesLeadRemoteDataSourceFactory(LeadModule module,
      Provider<LeadOrchestrationService> leadOrchestrationServiceProvider) {
    this.module = module;
    this.leadOrchestrationServiceProvider = leadOrchestrationServiceProvider;
  }

  @Override
  public LeadRemoteDataSource get() {
    // A fresh service lookup happens on each call; whether the instance is shared is decided by
    // the provider's own scoping.
    return providesLeadRemoteDataSource(module, leadOrchestrationServiceProvider.get());
  }

  public static LeadModule_ProvidesLeadRemoteDataSourceFactory create(LeadModule module,
      javax.inject.Provider<LeadOrchestrationService> leadOrchestrationServiceProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider so that the single
    // constructor can take it.
    return new LeadModule_ProvidesLeadRemoteDataSourceFactory(module, Providers.asDaggerProvider(leadOrchestrationServiceProvider));
  }

  public static LeadModule_ProvidesLeadRemoteDataSourceFactory create(LeadModule module,
      Provider<LeadOrchestrationService> leadOrchestrationServiceProvider) {
    return new LeadModule_ProvidesLeadRemoteDataSourceFactory(module, leadOrchestrationServiceProvider);
  }

  public static LeadRemoteDataSource providesLeadRemoteDataSource(LeadModule instance, LeadOrchestrationService leadOrchestrationService) {
    // A null from the module method becomes a NullPointerException here, so no caller sees a null
    // data source.
    return Preconditions.checkNotNullFromProvides(instance.providesLeadRemoteDataSource(leadOrchestrationService));
  }
}
