/*
 * Creates SetSalesAssignment objects for Dagger from a DealerWorker provider and a
 * SharedPreferencesSettings provider. Both providers are stored at construction. get() reads the
 * worker, then the settings, and passes them to newInstance for construction. The create overload
 * taking javax.inject providers wraps each one before building the same factory.
 */
package com.privivel.vinconnect.leads.usecase;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.leads.repository.DealerWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SetSalesAssignment_Factory implements Factory<SetSalesAssignment> {
  private final Provider<DealerWorker> dealerWorkerProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public SetSalesAssignment_Factory(Provider<DealerWorker> dealerWorkerProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.dealerWorkerProvider = dealerWorkerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SetSalesAssignment get() {
    // Each call resolves both dependencies again and returns a new SetSalesAssignment.
    return newInstance(dealerWorkerProvider.get(), settingsProvider.get());
  }

  public static SetSalesAssignment_Factory create(javax.inject.Provider<DealerWorker> dealerWorkerProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new SetSalesAssignment_Factory(Providers.asDaggerProvider(dealerWorkerProvider), Providers.asDaggerProvider(settingsProvider));
  }

  public static SetSalesAssignment_Factory create(Provider<DealerWorker> dealerWorkerProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new SetSalesAssignment_Factory(dealerWorkerProvider, settingsProvider);
  }

  /**
   * Can be used without providers, with the arguments in constructor order.
   */
  public static SetSalesAssignment newInstance(DealerWorker dealerWorker, SharedPreferencesSettings settings) {
    return new SetSalesAssignment(dealerWorker, settings);
  }
}
