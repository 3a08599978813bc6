/*
 * Each injectMembers call fetches a DLScannerHelper and a ViewModelFactory from their providers
 * and assigns them to the fragment. The two fields are set in that order. The static inject
 * methods do each assignment on its own for callers that already hold the values.
 */
package com.privivel.vinconnect.customers.addInformation.presentation;

import com.privivel.vinconnect.core.DLScannerHelper;
import com.privivel.vinconnect.core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for CustomerAddFragment: sets its @Inject fields (dlScannerHelper, viewModelFactory).
 */
public final class CustomerAddFragment_MembersInjector implements MembersInjector<CustomerAddFragment> {
  private final Provider<DLScannerHelper> dlScannerHelperProvider;

  /**
   * Provider of the ViewModelFactory the fragment uses to obtain its view models.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CustomerAddFragment_MembersInjector(Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dlScannerHelperProvider = dlScannerHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerAddFragment> create(Provider<DLScannerHelper> dlScannerHelperProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CustomerAddFragment_MembersInjector(dlScannerHelperProvider, viewModelFactoryProvider);
  }

  public static MembersInjector<CustomerAddFragment> create(javax.inject.Provider<DLScannerHelper> dlScannerHelperProvider,
      javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Both javax.inject providers are adapted to Dagger's Provider type.
    return new CustomerAddFragment_MembersInjector(Providers.asDaggerProvider(dlScannerHelperProvider), Providers.asDaggerProvider(viewModelFactoryProvider));
  }

  @Override
  public void injectMembers(CustomerAddFragment instance) {
    // The scanner helper is set first, then the view model factory; each provider is read once per
    // call.
    injectDlScannerHelper(instance, dlScannerHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDlScannerHelper(CustomerAddFragment instance, DLScannerHelper dlScannerHelper) {
    instance.dlScannerHelper = dlScannerHelper;
  }

  public static void injectViewModelFactory(CustomerAddFragment instance, ViewModelFactory viewModelFactory) {
    // Direct field write, so viewModelFactory must stay accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
