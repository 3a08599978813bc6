/*
 * Makes SalesAssignmentUsersProvider objects for Dagger from two providers, one for DealerWorker
 * and one for CustomerWorker. Each get reads both providers in constructor order, dealer worker
 * first, and hands the pair to newInstance.
 */
package com.privivel.vinconnect.customers.providers;

import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;
import com.privivel.vinconnect.leads.repository.DealerWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds SalesAssignmentUsersProvider through its @Inject constructor from the providers of its dependencies.
 */
public final class SalesAssignmentUsersProvider_Factory implements Factory<SalesAssignmentUsersProvider> {
  private final Provider<DealerWorker> dealerWorkerProvider;

  private final Provider<CustomerWorker> customerWorkerProvider;

  public SalesAssignmentUsersProvider_Factory(Provider<DealerWorker> dealerWorkerProvider,
      Provider<CustomerWorker> customerWorkerProvider) {
    this.dealerWorkerProvider = dealerWorkerProvider;
    this.customerWorkerProvider = customerWorkerProvider;
  }

  @Override
  public SalesAssignmentUsersProvider get() {
    // Each call fetches values from both providers anew; if either provider throws, no
    // SalesAssignmentUsersProvider is built.
    return newInstance(dealerWorkerProvider.get(), customerWorkerProvider.get());
  }

  public static SalesAssignmentUsersProvider_Factory create(javax.inject.Provider<DealerWorker> dealerWorkerProvider,
      javax.inject.Provider<CustomerWorker> customerWorkerProvider) {
    // Both javax.inject providers are wrapped separately. Each overload takes both providers of
    // one kind, so a caller cannot pass one javax.inject provider and one Dagger provider.
    return new SalesAssignmentUsersProvider_Factory(Providers.asDaggerProvider(dealerWorkerProvider), Providers.asDaggerProvider(customerWorkerProvider));
  }

  public static SalesAssignmentUsersProvider_Factory create(Provider<DealerWorker> dealerWorkerProvider,
      Provider<CustomerWorker> customerWorkerProvider) {
    return new SalesAssignmentUsersProvider_Factory(dealerWorkerProvider, customerWorkerProvider);
  }

  /**
   * Argument order must match the constructor: dealer worker first, customer worker second.
   */
  public static SalesAssignmentUsersProvider newInstance(DealerWorker dealerWorker,
      CustomerWorker customerWorker) {
    return new SalesAssignmentUsersProvider(dealerWorker, customerWorker);
  }
}
