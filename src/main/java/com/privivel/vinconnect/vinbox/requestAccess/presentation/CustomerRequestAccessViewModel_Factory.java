/*
 * Builds CustomerRequestAccessViewModel instances for Dagger in two stages: constructor injection
 * of the RequestCustomerAssignation use case, then field injection of settings and customerWorker
 * through the static helpers of CustomerRequestAccessViewModel_MembersInjector. Every get() call
 * creates a new view model and pulls fresh values from all three providers, so sharing depends
 * only on provider scoping.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;
import com.privivel.vinconnect.vinbox.requestAccess.domain.usecase.RequestCustomerAssignation;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerRequestAccessViewModel_Factory implements Factory<CustomerRequestAccessViewModel> {
  private final Provider<RequestCustomerAssignation> requestCustomerAssignationProvider;

  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<CustomerWorker> customerWorkerProvider;

  public CustomerRequestAccessViewModel_Factory(
      Provider<RequestCustomerAssignation> requestCustomerAssignationProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CustomerWorker> customerWorkerProvider) {
    this.requestCustomerAssignationProvider = requestCustomerAssignationProvider;
    this.settingsProvider = settingsProvider;
    this.customerWorkerProvider = customerWorkerProvider;
  }

  @Override
  public CustomerRequestAccessViewModel get() {
    // The two fields are set only after the constructor returns, so the view model's constructor
    // still sees settings and customerWorker as null and must not use them; only code that runs
    // later can rely on them.
    CustomerRequestAccessViewModel instance = newInstance(requestCustomerAssignationProvider.get());
    CustomerRequestAccessViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    CustomerRequestAccessViewModel_MembersInjector.injectCustomerWorker(instance, customerWorkerProvider.get());
    return instance;
  }

  /**
   * javax.inject overload; each provider is wrapped so the class stores a single provider type
   * whichever kind the caller holds.
   */
  public static CustomerRequestAccessViewModel_Factory create(
      javax.inject.Provider<RequestCustomerAssignation> requestCustomerAssignationProvider,
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<CustomerWorker> customerWorkerProvider) {
    return new CustomerRequestAccessViewModel_Factory(Providers.asDaggerProvider(requestCustomerAssignationProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(customerWorkerProvider));
  }

  public static CustomerRequestAccessViewModel_Factory create(
      Provider<RequestCustomerAssignation> requestCustomerAssignationProvider,
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CustomerWorker> customerWorkerProvider) {
    return new CustomerRequestAccessViewModel_Factory(requestCustomerAssignationProvider, settingsProvider, customerWorkerProvider);
  }

  /**
   * Constructs with the constructor argument alone; a caller that uses this directly instead of
   * get() has to set settings and customerWorker itself.
   */
  public static CustomerRequestAccessViewModel newInstance(
      RequestCustomerAssignation requestCustomerAssignation) {
    return new CustomerRequestAccessViewModel(requestCustomerAssignation);
  }
}
