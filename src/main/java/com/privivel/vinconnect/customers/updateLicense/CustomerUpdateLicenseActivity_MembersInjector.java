/*
 * Sets the dlScannerHelper field of a CustomerUpdateLicenseActivity from a stored DLScannerHelper
 * provider. The Android framework creates activities, so Dagger cannot build them through a
 * constructor. Instead, injectMembers is called on an existing instance, reads the provider once,
 * and writes through the static injectDlScannerHelper.
 */
package com.privivel.vinconnect.customers.updateLicense;

import com.privivel.vinconnect.core.DLScannerHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerUpdateLicenseActivity: sets its @Inject fields (dlScannerHelper).
 */
public final class CustomerUpdateLicenseActivity_MembersInjector implements MembersInjector<CustomerUpdateLicenseActivity> {
  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  public CustomerUpdateLicenseActivity_MembersInjector(Provider<DLScannerHelper> dlScannerHelperProvider) {
    this.dlScannerHelperProvider = dlScannerHelperProvider;
  }

  public static MembersInjector<CustomerUpdateLicenseActivity> create(Provider<DLScannerHelper> dlScannerHelperProvider) {
    return new CustomerUpdateLicenseActivity_MembersInjector(dlScannerHelperProvider);
  }

  public static MembersInjector<CustomerUpdateLicenseActivity> create(javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider) {
    return new CustomerUpdateLicenseActivity_MembersInjector(Providers.asDaggerProvider(dlScannerHelperProvider));
  }

  @Override
  public void injectMembers(CustomerUpdateLicenseActivity instance) {
    // The field stays unset until this runs, so the activity must be injected before it uses
    // dlScannerHelper.
    injectDlScannerHelper(instance, dlScannerHelperProvider.get());
  }

  public static void injectDlScannerHelper(CustomerUpdateLicenseActivity instance, DLScannerHelper dlScannerHelper) {
    // Writes the field directly, so dlScannerHelper must stay non-private in the activity.
    instance.dlScannerHelper = dlScannerHelper;
  }
}
