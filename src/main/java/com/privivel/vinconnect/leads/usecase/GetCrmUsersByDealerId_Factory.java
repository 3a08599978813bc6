/*
 * Supplies GetCrmUsersByDealerId objects built from a DealerWorker and the shared-preferences
 * settings. The constructor keeps both providers. get() reads them in that order and forwards them
 * to newInstance, which calls the constructor with the worker first and the settings second. The
 * two create overloads differ only in accepting javax.inject providers, which are wrapped into
 * Dagger providers.
 */
package com.privivel.vinconnect.leads.usecase;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.leads.repository.DealerWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCrmUsersByDealerId_Factory implements Factory<GetCrmUsersByDealerId> {
  private final Provider<DealerWorker> dealerWorkerProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  public GetCrmUsersByDealerId_Factory(Provider<DealerWorker> dealerWorkerProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    this.dealerWorkerProvider = dealerWorkerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GetCrmUsersByDealerId get() {
    // Both providers are read on every call, so each call returns a new object with freshly
    // resolved dependencies.
    return newInstance(dealerWorkerProvider.get(), settingsProvider.get());
  }

  public static GetCrmUsersByDealerId_Factory create(javax.inject.Provider<DealerWorker> dealerWorkerProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider) {
    return new GetCrmUsersByDealerId_Factory(Providers.asDaggerProvider(dealerWorkerProvider), Providers.asDaggerProvider(settingsProvider));
  }

  public static GetCrmUsersByDealerId_Factory create(Provider<DealerWorker> dealerWorkerProvider,
      Provider<SharedPreferencesSettings> settingsProvider) {
    return new GetCrmUsersByDealerId_Factory(dealerWorkerProvider, settingsProvider);
  }

  /**
   * Builds directly from ready dependencies, keeping the constructor's argument order.
   */
  public static GetCrmUsersByDealerId newInstance(DealerWorker dealerWorker, SharedPreferencesSettings settings) {
    return new GetCrmUsersByDealerId(dealerWorker, settings);
  }
}
