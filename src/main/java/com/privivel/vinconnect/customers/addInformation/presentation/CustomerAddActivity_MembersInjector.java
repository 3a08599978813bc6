/*
 * Each injectMembers call fetches a DLScannerHelper from the provider and stores it in the
 * activity's field. The static injectDlScannerHelper does the same assignment for callers that
 * already hold a helper.
 */
package com.privivel.vinconnect.customers.addInformation.presentation;

import com.privivel.vinconnect.core.DLScannerHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerAddActivity: sets its @Inject fields (dlScannerHelper).
 */
public final class CustomerAddActivity_MembersInjector implements MembersInjector<CustomerAddActivity> {
  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  public CustomerAddActivity_MembersInjector(Provider<DLScannerHelper> dlScannerHelperProvider) {
    this.dlScannerHelperProvider = dlScannerHelperProvider;
  }

  public static MembersInjector<CustomerAddActivity> create(Provider<DLScannerHelper> dlScannerHelperProvider) {
    return new CustomerAddActivity_MembersInjector(dlScannerHelperProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static MembersInjector<CustomerAddActivity> create(javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider) {
    return new CustomerAddActivity_MembersInjector(Providers.asDaggerProvider(dlScannerHelperProvider));
  }

  @Override
  public void injectMembers(CustomerAddActivity instance) {
    // Nothing is cached here, so every call asks the provider again.
    injectDlScannerHelper(instance, dlScannerHelperProvider.get());
  }

  public static void injectDlScannerHelper(CustomerAddActivity instance, DLScannerHelper dlScannerHelper) {
    // Assigns the field directly, so the field has to remain accessible from this package.
    instance.dlScannerHelper = dlScannerHelper;
  }
}
