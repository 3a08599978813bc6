/*
 * Sets the two injectable fields of CustomerRequestAccessViewModel, settings and customerWorker,
 * from stored providers. injectMembers serves an instance that already exists, while the static
 * injectSettings and injectCustomerWorker helpers are also called by
 * CustomerRequestAccessViewModel_Factory right after it constructs a view model, so both paths
 * write the same fields in the same order.
 */
package com.privivel.vinconnect.vinbox.requestAccess.presentation;

import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomerRequestAccessViewModel_MembersInjector implements MembersInjector<CustomerRequestAccessViewModel> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<CustomerWorker> customerWorkerProvider;

  public CustomerRequestAccessViewModel_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CustomerWorker> customerWorkerProvider) {
    this.settingsProvider = settingsProvider;
    this.customerWorkerProvider = customerWorkerProvider;
  }

  public static MembersInjector<CustomerRequestAccessViewModel> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<CustomerWorker> customerWorkerProvider) {
    return new CustomerRequestAccessViewModel_MembersInjector(settingsProvider, customerWorkerProvider);
  }

  /**
   * Overload taking javax.inject providers, wrapped so the stored fields keep one provider type.
   */
  public static MembersInjector<CustomerRequestAccessViewModel> create(
      javax.inject.Provider<SharedPreferencesSettings> settingsProvider,
      javax.inject.Provider<CustomerWorker> customerWorkerProvider) {
    return new CustomerRequestAccessViewModel_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(customerWorkerProvider));
  }

  @Override
  public void injectMembers(CustomerRequestAccessViewModel instance) {
    // A fresh value is requested from each provider on every call; settings is written before
    // customerWorker, the same order the factory uses.
    injectSettings(instance, settingsProvider.get());
    injectCustomerWorker(instance, customerWorkerProvider.get());
  }

  @InjectedFieldSignature("com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel.settings")
  public static void injectSettings(CustomerRequestAccessViewModel instance,
      SharedPreferencesSettings settings) {
    // Direct assignment, so both fields must remain visible within this package, and the
    // annotation's field path must be kept in step if they are renamed.
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.privivel.vinconnect.vinbox.requestAccess.presentation.CustomerRequestAccessViewModel.customerWorker")
  public static void injectCustomerWorker(CustomerRequestAccessViewModel instance,
      CustomerWorker customerWorker) {
    instance.customerWorker = customerWorker;
  }
}
