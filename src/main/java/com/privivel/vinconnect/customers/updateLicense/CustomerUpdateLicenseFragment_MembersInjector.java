/*
 * Sets the two injected fields of a CustomerUpdateLicenseFragment, dlScannerHelper and
 * viewModelFactory, from two stored providers. injectMembers fills them one after the other
 * through the static inject methods, which code already holding the values can call one at a time.
 * Both create overloads take the providers in the same order, scanner helper first.
 */
package com.privivel.vinconnect.customers.updateLicense;

import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerUpdateLicenseFragment: sets its @Inject fields (dlScannerHelper, viewModelFactory).
 */
public final class CustomerUpdateLicenseFragment_MembersInjector implements MembersInjector<CustomerUpdateLicenseFragment> {
  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerUpdateLicenseFragment_MembersInjector(Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dlScannerHelperProvider = dlScannerHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerUpdateLicenseFragment> create(Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerUpdateLicenseFragment_MembersInjector(dlScannerHelperProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<CustomerUpdateLicenseFragment> create(javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Both javax.inject providers are wrapped before being stored, so the fields hold Dagger
    // providers whichever overload is used.
    return new CustomerUpdateLicenseFragment_MembersInjector(Providers.asDaggerProvider(dlScannerHelperProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerUpdateLicenseFragment instance) {
    // The scanner helper is set before the view model factory; if its provider throws,
    // viewModelFactory is left unset on the fragment.
    injectDlScannerHelper(instance, dlScannerHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDlScannerHelper(CustomerUpdateLicenseFragment instance, DLScannerHelper dlScannerHelper) {
    instance.dlScannerHelper = dlScannerHelper;
  }

  /**
   * Writes straight into the fragment's field, so viewModelFactory must stay non-private in
   * CustomerUpdateLicenseFragment.
   */
  public static void injectViewModelFactory(CustomerUpdateLicenseFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
